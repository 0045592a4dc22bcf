/*
 * Provides a money field in Brazilian notation that starts at "0,00". Whenever focus is lost, Util
 * reformats the text, for example "1234,5" becomes "1.234,50". getDoubleValue and setDoubleValue
 * convert between that text and a Double through Util.
 */
package obnorex.JValueField;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JTextField;

import obnorex.util.Util;

public class JValueField extends JTextField {

	public JValueField() {
		super();
		initComponents();
		setText("0,00");
		Util.considerarEnterComoTab(this);
		setEditavel(true);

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

	private void formFocusGained(java.awt.event.FocusEvent evt) {
		Util.selecionaTextField(this);
	}

	private void formFocusLost(java.awt.event.FocusEvent evt) {
		// Empty text becomes "0,00" before reformatting, because Double.parseDouble throws on an
		// empty string.
		if ("".equals(getText())) {
			setText("0,00");
		}
		// Text that is not a number makes the formatter throw NumberFormatException from this
		// focus handler.
		setText(Util.formataTextField_Valor(this));
	}

	public Double getDoubleValue() {
		return Util.convertStringEmDouble_Valor(this.getText());
	}

	public void setDoubleValue(Double value) {
		this.setText(Util.convertDoubleEmString_Valor(value));
	}

	public void setEditavel(boolean editavel) {
		setEditable(editavel);

		if (editavel == false) {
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
			setBorder(new JTextField().getBorder());
		}
	}
}
