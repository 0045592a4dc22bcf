/*
 * Provides a text field that starts empty, treats Enter as Tab, and selects all of its text on
 * focus. setEditavel turns editing on or off, along with a grey or white background and
 * focusability. destacarErro marks an error with a dark-red border and takes focus.
 */
package obnorex.JTextField;

import java.awt.Color;

import javax.swing.BorderFactory;

import obnorex.util.Util;

public class JTextField extends javax.swing.JTextField {



	public JTextField() {
		super("");

		initComponents();
		Util.considerarEnterComoTab(this);
		
	}

	private void initComponents() {

		addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusGained(java.awt.event.FocusEvent evt) {
				formFocusGained(evt);
			}
			public void focusLost(java.awt.event.FocusEvent evt) {
				formFocusLost(evt);
			}
		});

	}

	private void formFocusLost(java.awt.event.FocusEvent evt) {
	}

	private void formFocusGained(java.awt.event.FocusEvent evt) {
		Util.selecionaTextField(this);
	}


	public void setEditavel(boolean editavel) {
		setEditable(editavel);

		if (editavel == false) {
			// A read-only field is also made unfocusable, so Enter-as-Tab traversal skips it.
			setBackground(new Color(204, 204, 204));
			setFocusable(false);
			repaint();				
		} else {
			setBackground(Color.WHITE);
			setFocusable(true);
			repaint();
		}
	}
	
	public void destacarErro(boolean status) {
		if (status) {
			setBorder(BorderFactory.createLineBorder(new Color(153, 0, 0), 3));
			requestFocus();
		} else {
			setBorder(new javax.swing.JTextField().getBorder());
		}
	}

}
