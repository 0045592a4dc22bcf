/*
 * Checks the text field between two plain Swing fields. Focus selects its text, Enter and
 * Shift+Enter move focus forward and back, and setEditavel and destacarErro pass the shared
 * checks.
 */
package obnorex.JTextField;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.event.KeyEvent;

import org.junit.Test;

import obnorex.TelaTeste;

public class JTextFieldTest extends TelaTeste {

	/**
	 * The full name is needed because this package's own JTextField shadows the Swing class.
	 */
	private final javax.swing.JTextField antes = new javax.swing.JTextField();
	private final JTextField campo = new JTextField();
	private final javax.swing.JTextField depois = new javax.swing.JTextField();

	@Test
	public void selecionaAoFocarEEnterMoveOFoco() throws Exception {
		campo.setText("abc");
		mostra(antes, campo, depois);
		focoEm(campo);
		assertEquals("abc", campo.getSelectedText());

		tecla(KeyEvent.VK_ENTER);
		assertSame(depois, foco());
		focoEm(campo);
		teclaComShift(KeyEvent.VK_ENTER);
		assertSame(antes, foco());
	}

	@Test
	public void editavelEDestaqueNosDoisSentidos() throws Exception {
		mostra(antes, campo, depois);
		verificaEditavel(campo, campo::setEditavel, antes, depois);
		verificaDestaque(campo, campo::destacarErro, antes);
	}
}
