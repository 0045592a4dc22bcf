package obnorex.util;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.plaf.basic.BasicComboPopup;

/**
 * Sets the bounds of a combo box's popup as it opens. scrollBarRequired gives the list a
 * horizontal scroll bar when an item is wider than the popup; popupWider widens the popup to its
 * widest item instead.
 */
public class BoundsPopupMenuListener implements PopupMenuListener {

	private boolean scrollBarRequired;
	private boolean popupWider;

	public BoundsPopupMenuListener(boolean scrollBarRequired, boolean popupWider) {
		this.scrollBarRequired = scrollBarRequired;
		this.popupWider = popupWider;
	}

	public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
		final JComboBox comboBox = (JComboBox) e.getSource();
		// The look and feel sizes the popup after this event, so the bounds are set once it is shown.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				ajustaPopup(comboBox);
			}
		});
	}

	private void ajustaPopup(JComboBox comboBox) {
		Object filho = comboBox.getUI().getAccessibleChild(comboBox, 0);
		if (!(filho instanceof BasicComboPopup) || !((BasicComboPopup) filho).isVisible()) {
			return;
		}
		BasicComboPopup popup = (BasicComboPopup) filho;
		JList lista = popup.getList();
		JScrollPane scroll = (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, lista);
		Dimension tamanho = scroll.getPreferredSize();
		Insets bordas = scroll.getInsets();
		int larguraItens = lista.getPreferredSize().width + bordas.left + bordas.right;
		if (comboBox.getItemCount() > comboBox.getMaximumRowCount()) {
			larguraItens += scroll.getVerticalScrollBar().getPreferredSize().width;
		}
		if (larguraItens <= tamanho.width) {
			return;
		}
		if (popupWider) {
			tamanho.width = larguraItens;
		} else if (scrollBarRequired) {
			// The look and feel builds the popup with no horizontal scroll bar. It takes the height of a
			// row, so the popup grows by its height.
			if (scroll.getHorizontalScrollBar() == null) {
				scroll.setHorizontalScrollBar(new JScrollBar(JScrollBar.HORIZONTAL));
			}
			scroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			tamanho.height += scroll.getHorizontalScrollBar().getPreferredSize().height;
		} else {
			return;
		}
		scroll.setPreferredSize(tamanho);
		scroll.setMaximumSize(tamanho);
		scroll.setMinimumSize(tamanho);
		popup.pack();
	}

	public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
	}

	public void popupMenuCanceled(PopupMenuEvent e) {
	}

}
