/*
 * Calls Util's static helpers directly. Value text converts to and from doubles, words and digit
 * strings become dd/MM/yyyy dates, invalid text brings a warning and then today's date, and Enter
 * joins Tab as a focus key.
 */
package obnorex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.AWTKeyStroke;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Set;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import obnorex.TelaTeste;

public class UtilTest extends TelaTeste {

	@Test
	public void valorEmTextoEDeVolta() {
		assertEquals("1.234,50", Util.formataTextField_Valor(new JTextField("1.234,5")));
		assertEquals("1.234,50", Util.convertDoubleEmString_Valor(1234.5));
		assertEquals(1234.5, Util.convertStringEmDouble_Valor("1.234,50"), 0);
	}

	@Test
	public void palavrasViramDatas() {
		assertEquals(dia(0), formata("hoje"));
		assertEquals(dia(-1), formata("ONTEM"));
		assertEquals(dia(1), formata("Amanhã"));
		assertEquals(dia(1), formata("amanha"));
	}

	/**
	 * Fails the test if parsing these inputs takes more than ten seconds.
	 */
	@Test(timeout = 10000)
	public void digitosViramDataCompleta() {
		assertEquals("01/05/2024", formata("010524"));
		assertEquals("01/05/2024", formata("01052024"));
		assertEquals("01/05/2024", formata("1/5/2024"));
		// A two-digit year of 24 becomes 2024.
		assertEquals("01/05/2024", formata("01/05/24"));
	}

	@Test
	public void textoLongoOuDeUmCaractereFicaComoDigitado() {
		assertEquals("01/05/2024", formata("01/05/2024"));
		assertEquals("5", formata("5"));
	}

	@Test
	public void textoInvalidoAvisaEPoeHoje() throws Exception {
		JTextField campo = new JTextField("abcd");
		// Runs later on the event thread so that this thread stays free to find the warning and
		// press Enter.
		SwingUtilities.invokeLater(() -> Util.formataJDatePicker(campo));
		JDialog aviso = null;
		// Polls up to 50 times, each espera taking at least 200 ms, for a showing dialog.
		for (int i = 0; i < 50 && aviso == null; i++) {
			espera();
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					aviso = (JDialog) w;
				}
			}
		}
		JOptionPane painel = (JOptionPane) aviso.getContentPane().getComponent(0);
		assertEquals("Data Inválida!", painel.getMessage());
		// The text stays as typed while the warning is open. Today's date replaces it only after
		// Enter closes the warning.
		assertEquals("abcd", campo.getText());

		tecla(KeyEvent.VK_ENTER);
		assertEquals(dia(0), campo.getText());
	}

	@Test
	public void enterSeSomaAoTab() {
		JTextField campo = new JTextField();
		Util.considerarEnterComoTab(campo);
		// Enter is added alongside Tab, not in its place.
		Set<AWTKeyStroke> frente = campo.getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS);
		assertTrue(frente.contains(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_ENTER, 0)));
		assertTrue(frente.contains(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB, 0)));
		Set<AWTKeyStroke> tras = campo.getFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS);
		assertTrue(tras.contains(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_ENTER, KeyEvent.SHIFT_DOWN_MASK)));
		assertTrue(tras.contains(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB, KeyEvent.SHIFT_DOWN_MASK)));
	}

	/**
	 * Formats a field that belongs to no window, off the event thread, and returns its resulting
	 * text.
	 */
	private static String formata(String texto) {
		JTextField campo = new JTextField(texto);
		Util.formataJDatePicker(campo);
		return campo.getText();
	}

	/**
	 * Today shifted by the given number of days, in dd/MM/yyyy form. For example, -1 gives
	 * yesterday.
	 */
	private static String dia(int deslocamento) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, deslocamento);
		return new SimpleDateFormat("dd/MM/yyyy").format(c.getTime());
	}
}
