package obnorex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.AWTException;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.function.Consumer;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;

import org.junit.After;
import org.junit.Before;

/**
 * Shows controls in a real window and drives them with the keyboard and mouse through a Robot.
 */
public abstract class TelaTeste {

	protected Robot robot;

	@Before
	public void criaRobot() throws AWTException {
		robot = new Robot();
		robot.setAutoDelay(20);
	}

	@After
	public void fechaJanelas() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows()) {
				w.dispose();
			}
		});
	}

	/** One control a row, with room below them for popups to open inside the window. */
	protected void mostra(Component... componentes) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			JPanel linhas = new JPanel(new GridLayout(0, 1, 4, 4));
			for (Component c : componentes) {
				linhas.add(c);
			}
			JFrame janela = new JFrame();
			janela.add(linhas, BorderLayout.NORTH);
			janela.setBounds(50, 50, 500, 450);
			janela.setVisible(true);
		});
		espera();
		clica(componentes[0]);
	}

	protected void espera() throws Exception {
		// Robot.waitForIdle can take seconds under Xvfb; a short pause and an empty turn of the
		// event queue are enough.
		Thread.sleep(200);
		SwingUtilities.invokeAndWait(() -> {
		});
	}

	protected Component foco() {
		return KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
	}

	protected void focoEm(Component c) throws Exception {
		SwingUtilities.invokeAndWait(c::requestFocusInWindow);
		espera();
		assertSame(c, foco());
	}

	protected void clica(Component c) throws Exception {
		clica(c, c.getWidth() / 2, c.getHeight() / 2);
	}

	protected void clica(Component c, int x, int y) throws Exception {
		Point p = c.getLocationOnScreen();
		robot.mouseMove(p.x + x, p.y + y);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		espera();
	}

	protected void tecla(int codigo) throws Exception {
		robot.keyPress(codigo);
		robot.keyRelease(codigo);
		espera();
	}

	protected void teclaComShift(int codigo) throws Exception {
		robot.keyPress(KeyEvent.VK_SHIFT);
		tecla(codigo);
		robot.keyRelease(KeyEvent.VK_SHIFT);
		espera();
	}

	/** Types digits, letters and commas. */
	protected void digita(String texto) throws Exception {
		for (char c : texto.toUpperCase().toCharArray()) {
			int codigo = c == ',' ? KeyEvent.VK_COMMA : c;
			robot.keyPress(codigo);
			robot.keyRelease(codigo);
		}
		espera();
	}

	/**
	 * The field sits between antes and depois: false greys and locks it and Tab on antes skips it; true undoes that.
	 */
	protected void verificaEditavel(JTextField campo, Consumer<Boolean> editavel, Component antes, Component depois)
			throws Exception {
		SwingUtilities.invokeAndWait(() -> editavel.accept(false));
		assertFalse(campo.isEditable());
		assertEquals(new Color(204, 204, 204), campo.getBackground());
		focoEm(antes);
		tecla(KeyEvent.VK_TAB);
		assertSame(depois, foco());

		SwingUtilities.invokeAndWait(() -> editavel.accept(true));
		assertTrue(campo.isEditable());
		assertEquals(new JTextField().getBackground(), campo.getBackground());
		focoEm(antes);
		tecla(KeyEvent.VK_TAB);
		assertSame(campo, foco());
	}

	/** true: a 3-pixel dark red border and the focus; false: a new field's border. */
	protected void verificaDestaque(JTextField campo, Consumer<Boolean> destacarErro, Component outro)
			throws Exception {
		focoEm(outro);
		SwingUtilities.invokeAndWait(() -> destacarErro.accept(true));
		espera();
		LineBorder borda = (LineBorder) campo.getBorder();
		assertEquals(new Color(153, 0, 0), borda.getLineColor());
		assertEquals(3, borda.getThickness());
		assertSame(campo, foco());

		SwingUtilities.invokeAndWait(() -> destacarErro.accept(false));
		assertSame(new JTextField().getBorder().getClass(), campo.getBorder().getClass());
	}

	/** The first component of that type inside pai, at any depth, or null. */
	protected static <T> T procura(Container pai, Class<T> tipo) {
		for (Component c : pai.getComponents()) {
			if (tipo.isInstance(c)) {
				return tipo.cast(c);
			}
			if (c instanceof Container) {
				T achado = procura((Container) c, tipo);
				if (achado != null) {
					return achado;
				}
			}
		}
		return null;
	}
}
