/*
 * Checks the date field with real key and mouse input. Typed digits expand to a full date on
 * leaving. The button or Space opens a calendar whose chosen day is written back. setDate,
 * enabling and the error highlight pass the shared checks.
 */
package obnorex.JDateField;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.jdesktop.swingx.JXMonthView;
import org.junit.Test;

import obnorex.TelaTeste;

public class JDateFieldTest extends TelaTeste {

	private final JTextField antes = new JTextField();
	private final JDateField data = new JDateField();
	private final JTextField depois = new JTextField();
	/**
	 * The inner text field is found when the test object is built, before any window exists,
	 * because procura walks the component tree and not the screen.
	 */
	private final JTextField campo = procura(data, JTextField.class);
	private final SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");

	@Test
	public void textoDigitadoSeExpandeAoSair() throws Exception {
		String hoje = formato.format(new Date());
		assertEquals(hoje, data.getText());
		mostra(antes, data, depois);
		focoEm(campo);
		// All of today's date is selected on focus, so the typing that follows replaces it.
		assertEquals(hoje, campo.getSelectedText());

		// Day, month and two-digit year: 01, 05, 24 become 01/05/2024 once Enter leaves the field.
		digita("010524");
		tecla(KeyEvent.VK_ENTER);
		assertSame(depois, foco());
		assertEquals("01/05/2024", data.getText());

		focoEm(campo);
		teclaComShift(KeyEvent.VK_ENTER);
		assertSame(antes, foco());
	}

	@Test
	public void calendarioEscreveODiaEscolhido() throws Exception {
		mostra(antes, data, depois);
		clica(procura(data, JButton.class));
		JXMonthView mes = calendario();
		assertNotNull(mes);
		assertSame(mes, foco());

		Calendar dia = new GregorianCalendar();
		dia.setTime(mes.getFirstDisplayedDay());
		// Moves to day 15 of the month that holds the first displayed day.
		dia.set(Calendar.DAY_OF_MONTH, 15);
		clicaNoDia(mes, dia.getTime());
		assertEquals(formato.format(dia.getTime()), data.getText());
		assertNull(calendario());

		// Space opens it again; Enter with no day selected leaves it open, Enter on a day closes it.
		focoEm(campo);
		tecla(KeyEvent.VK_SPACE);
		mes = calendario();
		assertNotNull(mes);
		assertTrue(mes.isSelectionEmpty());
		tecla(KeyEvent.VK_ENTER);
		assertSame(mes, calendario());
		// Right arrow puts the selection on a day, so the next Enter accepts it and closes the
		// calendar.
		tecla(KeyEvent.VK_RIGHT);
		Date escolhido = mes.getSelectionDate();
		assertNotNull(escolhido);
		tecla(KeyEvent.VK_ENTER);
		assertEquals(formato.format(escolhido), data.getText());
		assertNull(calendario());
	}

	@Test
	public void valorEEstadoDoCampo() throws Exception {
		Date dia = new GregorianCalendar(2024, Calendar.MAY, 1).getTime();
		data.setDate(dia);
		assertEquals("01/05/2024", data.getText());
		assertEquals(dia, data.getDate());

		mostra(antes, data, depois);
		JButton botao = procura(data, JButton.class);
		// Disabling the date field must also disable its calendar button. The colour and Tab
		// checks run on the inner text field.
		verificaEditavel(campo, enabled -> {
			data.setEnabled(enabled);
			assertEquals(enabled, botao.isEnabled());
		}, antes, depois);
		verificaDestaque(campo, data::destacarErro, antes);
	}

	/**
	 * Returns the first showing month view in any window, or null once the calendar has closed.
	 */
	private JXMonthView calendario() {
		for (Window janela : Window.getWindows()) {
			JXMonthView mes = procura(janela, JXMonthView.class);
			if (mes != null && mes.isShowing()) {
				return mes;
			}
		}
		return null;
	}

	private void clicaNoDia(JXMonthView mes, Date dia) throws Exception {
		// Scans on a 3-pixel grid for the first point that maps to the day, then clicks 3 pixels
		// further in from it.
		for (int y = 0; y < mes.getHeight(); y += 3) {
			for (int x = 0; x < mes.getWidth(); x += 3) {
				if (dia.equals(mes.getDayAtLocation(x, y))) {
					clica(mes, x + 3, y + 3);
					return;
				}
			}
		}
		// Reached only when no scanned point maps to the day.
		throw new AssertionError("day not shown: " + dia);
	}
}
