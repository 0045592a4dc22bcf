/*
 * Runs the example program and checks that its first showing frame holds at least one of each of
 * the four controls, found by a recursive search of the frame's components.
 */
package obnorex;

import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.util.Arrays;

import org.junit.Test;

import obnorex.JComboBox.JComboBox;
import obnorex.JDateField.JDateField;
import obnorex.JTextField.JTextField;
import obnorex.JValueField.JValueField;

public class ExemploTest extends TelaTeste {

	@Test
	public void janelaMostraOsQuatroControles() throws Exception {
		Exemplo.main(new String[0]);
		espera();
		// get() throws if no frame is showing, so a window that never opened fails here.
		Frame janela = Arrays.stream(Frame.getFrames()).filter(Frame::isShowing).findFirst().get();
		for (Class<?> tipo : new Class<?>[] { JTextField.class, JValueField.class, JDateField.class, JComboBox.class }) {
			assertTrue(tipo.getSimpleName(), procura(janela, tipo) != null);
		}
	}
}
