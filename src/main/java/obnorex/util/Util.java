/*
 * Holds static helpers shared by the field classes: selecting all text, formatting and parsing
 * pt-BR money values, expanding date shortcuts and short digit forms, and adding Enter as a
 * focus-traversal key.
 */
package obnorex.util;

import java.awt.AWTKeyStroke;
import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class Util {

	public static void selecionaTextField(JTextField t) {
		t.setSelectionStart(0);
		t.setSelectionEnd(t.getText().length());
	}

	public static String formataTextField_Valor(JTextField t) {
		DecimalFormat formatoDois = new DecimalFormat("##,###,###,##0.00",
				new DecimalFormatSymbols(new Locale("pt", "BR")));
		formatoDois.setMinimumFractionDigits(2);
		formatoDois.setParseBigDecimal(true);
		
		// Dots (the grouping marks) are removed before commas turn into points, otherwise the
		// decimal point would be removed as well. "1.234,5" becomes "1234.5", which formats to
		// "1.234,50".
		String valorAtual = t.getText().replace(".", "");
		valorAtual = valorAtual.replace(",", ".");
		Double valorFormatado = Double.parseDouble(valorAtual);

		return formatoDois.format(valorFormatado);
	}

	/**
	 * Accepts HOJE, ONTEM, AMANHÃ or AMANHA in any case, or digits as ddMMyy or ddMMyyyy, also
	 * with slashes and a one-digit day or month ("1/5/24").
	 */
	public static void formataJDatePicker(JTextField j) {
		if ("ONTEM".equals(j.getText().toUpperCase())) {
			Date d = new Date();
			// Date is lenient, so subtracting a day on the 1st rolls back to the last day of the
			// previous month.
			d.setDate(d.getDate() - 1);
			SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
			j.setText(f.format(d));
		} else if ("AMANHÃ".equals(j.getText().toUpperCase()) || "AMANHA".equals(j.getText().toUpperCase())) {
			Date d = new Date();
			d.setDate(d.getDate() + 1);
			SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
			j.setText(f.format(d));
		} else if ("HOJE".equals(j.getText().toUpperCase())) {
			Date d = new Date();
			SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
			j.setText(f.format(d));
		} else {
			try {
				// aceitar em ddmmyyyy
				String texto = j.getText();
				// Only texts of 2 to 8 characters are reshaped. A full "dd/MM/yyyy" has 10
				// characters and is left unchanged.
				if (texto.length() <= 8 && texto.length() > 1) {
					if (texto.contains("/")) {
						// Typed with slashes, "1/5/24" or "01/05/24": day and month get two digits.
						String[] partes = texto.split("/");
						// For example, "1/5/24" splits into 1, 5 and "24", giving "010524".
						texto = String.format("%02d%02d%s", Integer.parseInt(partes[0]), Integer.parseInt(partes[1]), partes[2]);
					}
					String dia = texto.substring(0, 2);
					String mes = texto.substring(2, 4);
					int ano = 0;
					// Six characters or fewer means a two-digit year in the 2000s: "010524" gives
					// 2000 + 24 = 2024 and "01/05/2024". "01052024" takes 2024 as written.
					if (texto.length() <= 6) {
						ano = 2000 + Integer.parseInt(texto.substring(4));
					} else {
						ano = Integer.parseInt(texto.substring(4));
					}
					
					j.setText(dia + "/" + mes + "/" + ano);
				}
			} catch (Exception e) {
				// Any parse or index error shows a message and replaces the text with today's
				// date.
				JOptionPane.showMessageDialog(j, "Data Inválida!");
				Date d = new Date();
				SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
				j.setText(f.format(d));
			}
		}
	}

	public static void considerarEnterComoTab(Component comp) {
		// considerar o ENTER como TAB
		Set<AWTKeyStroke> newKeystrokes = new HashSet<>(comp.getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS));
		newKeystrokes.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_ENTER, 0));
		comp.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, newKeystrokes);

		newKeystrokes = new HashSet<>(comp.getFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS));
		newKeystrokes.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_ENTER, KeyEvent.SHIFT_DOWN_MASK));
		comp.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, newKeystrokes);
	}
	
	/**
	 * Formats with two fixed decimals in pt-BR notation, for example 1234.5 becomes "1.234,50".
	 */
	public static String convertDoubleEmString_Valor(Double valor){
		DecimalFormat formatoDois = new DecimalFormat("##,###,###,##0.00", new DecimalFormatSymbols(new Locale("pt", "BR")));		
		formatoDois.setMinimumFractionDigits(2);
		formatoDois.setParseBigDecimal(true);
		
		return formatoDois.format(valor);
	}
	
	public static Double convertStringEmDouble_Valor(String valorTextField){
		DecimalFormat formatoDois = new DecimalFormat("##,###,###,##0.00", new DecimalFormatSymbols(new Locale("pt", "BR")));		
		formatoDois.setMinimumFractionDigits(2);
		formatoDois.setParseBigDecimal(true);

		// This applies the same dot and comma swap as formataTextField_Valor: "1.234,50" becomes
		// "1234.50" and then 1234.5.
		String valor = valorTextField.replace(".", "");
		valor = valor.replace(",", ".");

		return Double.parseDouble(valor);
	}
}
