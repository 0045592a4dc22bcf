package obnorex;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import obnorex.JComboBox.JComboBox;
import obnorex.JDateField.JDateField;
import obnorex.JTextField.JTextField;
import obnorex.JValueField.JValueField;

/**
 * Example: a window holding the four controls. Started by: mvn -q test-compile exec:java
 */
public class Exemplo {

	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				JComboBox combo = new JComboBox();
				combo.addItem("Abacaxi");
				combo.addItem("Banana");
				combo.addItem("Laranja");
				combo.addItem("Maçã verde do pomar da fazenda, colhida e embalada na semana passada");

				JPanel campos = new JPanel(new GridLayout(0, 2, 8, 8));
				campos.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
				campos.add(new JLabel("Texto"));
				campos.add(new JTextField());
				campos.add(new JLabel("Valor"));
				campos.add(new JValueField());
				campos.add(new JLabel("Data"));
				campos.add(new JDateField());
				campos.add(new JLabel("Fruta"));
				campos.add(combo);

				JFrame janela = new JFrame("obnorex");
				janela.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				// The room below the fields lets the calendar and the combo box's list open inside the window.
				janela.add(campos, BorderLayout.NORTH);
				janela.setSize(600, 400);
				janela.setLocationRelativeTo(null);
				janela.setVisible(true);
			}
		});
	}
}
