/*
 * Checks the value field. It starts at 0,00 and, when focus leaves, formats typed input with dot
 * thousands and two decimals. It converts to and from doubles and passes the shared editable and
 * highlight checks.
 */
package obnorex.JValueField;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.event.KeyEvent;

import org.junit.Test;

import obnorex.TelaTeste;

public class JValueFieldTest extends TelaTeste {

	private final javax.swing.JTextField antes = new javax.swing.JTextField();
	private final JValueField campo = new JValueField();
	private final javax.swing.JTextField depois = new javax.swing.JTextField();

	@Test
	public void formataAoSairEConverteOValor() throws Exception {
		assertEquals("0,00", campo.getText());
		mostra(antes, campo, depois);
		focoEm(campo);
		assertEquals("0,00", campo.getSelectedText());

		digita("1234,5");
		tecla(KeyEvent.VK_ENTER);
		assertSame(depois, foco());
		assertEquals("1.234,50", campo.getText());
		// A delta of 0 demands exactly 1234.5.
		assertEquals(1234.5, campo.getDoubleValue(), 0);

		focoEm(campo);
		// Delete clears the selected text. Leaving the empty field puts 0,00 back.
		tecla(KeyEvent.VK_DELETE);
		teclaComShift(KeyEvent.VK_ENTER);
		assertSame(antes, foco());
		assertEquals("0,00", campo.getText());

		campo.setDoubleValue(1234.5);
		assertEquals("1.234,50", campo.getText());
	}

	@Test
	public void editavelEDestaqueNosDoisSentidos() throws Exception {
		mostra(antes, campo, depois);
		verificaEditavel(campo, campo::setEditavel, antes, depois);
		verificaDestaque(campo, campo::destacarErro, antes);
	}
}
