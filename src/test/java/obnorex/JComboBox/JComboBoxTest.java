/*
 * Drives the combo box with real key presses. Typing a prefix completes and selects an item. Enter
 * and Shift+Enter move focus like Tab. An item wider than the combo box gives the open popup a
 * horizontal scroll bar instead of a wider popup.
 */
package obnorex.JComboBox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;

import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.text.JTextComponent;

import org.junit.Test;

import obnorex.TelaTeste;

public class JComboBoxTest extends TelaTeste {

	@Test
	public void completaAoDigitarEnterAvancaEItemLongoRolaDeLado() throws Exception {
		JComboBox combo = new JComboBox();
		combo.addItem("Abacaxi");
		combo.addItem("Banana");
		// This item is wider than the combo box, which the popup checks at the end depend on.
		combo.addItem("Maçã verde do pomar da fazenda, colhida à mão e embalada com cuidado na semana que passou, "
				+ "para a feira de sábado");
		JTextField antes = new JTextField();
		JTextField depois = new JTextField();
		mostra(antes, combo, depois);
		JTextComponent editor = (JTextComponent) combo.getEditor().getEditorComponent();
		// mostra leaves focus on antes by clicking it, so one Tab lands in the combo box's editor.
		tecla(KeyEvent.VK_TAB);
		assertSame(editor, foco());

		digita("ban");
		assertEquals("Banana", editor.getText());
		assertEquals("Banana", combo.getSelectedItem());
		tecla(KeyEvent.VK_ENTER);
		assertSame(depois, foco());
		// Shift+Tab goes back to the editor, then Shift+Enter must go one step further back to
		// antes.
		teclaComShift(KeyEvent.VK_TAB);
		teclaComShift(KeyEvent.VK_ENTER);
		assertSame(antes, foco());

		SwingUtilities.invokeAndWait(() -> combo.setPopupVisible(true));
		espera();
		BasicComboPopup popup = (BasicComboPopup) combo.getUI().getAccessibleChild(combo, 0);
		// Equal widths show the popup kept the combo box's width rather than growing to fit the
		// long item.
		assertEquals(combo.getWidth(), popup.getWidth());
		JScrollPane scroll = (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, popup.getList());
		assertTrue(scroll.getHorizontalScrollBar().isShowing());
	}
}
