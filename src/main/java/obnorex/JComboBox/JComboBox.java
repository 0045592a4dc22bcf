/*
 * Makes a combo box that moves focus on Enter and Shift+Enter, autocompletes typed text from its
 * items through SwingX, and attaches a popup listener built with the flags true and false.
 */
package obnorex.JComboBox;

import obnorex.util.BoundsPopupMenuListener;
import obnorex.util.Util;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

public class JComboBox extends javax.swing.JComboBox {

	public JComboBox() {
		super();
		initComponents();
		Util.considerarEnterComoTab(this);

		
		AutoCompleteDecorator.decorate(this);
		
		addPopupMenuListener(new BoundsPopupMenuListener(true, false));

	}

	private void initComponents() {

	}

}
