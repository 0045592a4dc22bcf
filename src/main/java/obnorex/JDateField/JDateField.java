/*
 * Provides a date input: a text field that holds a dd/MM/yyyy date, next to a button that opens a
 * month calendar in a popup. A click or Enter on a selected day writes that day back as text and
 * hides the popup. When the text field loses focus, Util.formataJDatePicker normalizes typed
 * shortcuts and short digit forms. getDate reads the date back by slicing the text at fixed
 * positions, so it relies on the field holding that full format. The constructor runs
 * initComponents first because every later step uses the text field it creates.
 */
package obnorex.JDateField;

import java.awt.Color;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

import obnorex.util.Util;

import org.jdesktop.swingx.JXMonthView;

public class JDateField extends JPanel {

	private JButton jButton1;
	private JPopupMenu jPopupMenu1;
	private JTextField jTextField1;
	private JXMonthView jXMonthView1;

	public JDateField() {
		super();
		initComponents();
		Util.considerarEnterComoTab(jTextField1);

		// Adiciona a data atual no JTextField
		Date dataAtual = new Date(System.currentTimeMillis());
		// The field starts with today's date, so getDate has well-formed text before the user
		// types anything.
		setDate(dataAtual);
		
		jXMonthView1 = new JXMonthView();
		jXMonthView1.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
		// Traversable lets the user move to other months inside the calendar rather than only
		// seeing the current one.
		jXMonthView1.setTraversable(true);
		
		jXMonthView1.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(java.awt.event.MouseEvent evt) {
				jXMonthView1MouseClicked(evt);
			}
		});

		jXMonthView1.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusGained(java.awt.event.FocusEvent evt) {
				jXMonthView1FocusGained(evt);
			}
		});

		jXMonthView1.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				jXMonthView1KeyPressed(evt);
			}
		});

	}

	private void initComponents() {

		jPopupMenu1 = new JPopupMenu();
		jTextField1 = new JTextField();
		jButton1 = new JButton();

		// Width is fixed at 80 by 29, but the layout below asks for a preferred width of 74, so
		// the layout decides the width shown.
		jTextField1.setMaximumSize(new java.awt.Dimension(80, 29));
		jTextField1.setMinimumSize(new java.awt.Dimension(80, 29));
		jTextField1.setPreferredSize(new java.awt.Dimension(80, 29));
		jTextField1.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusGained(java.awt.event.FocusEvent evt) {
				jTextField1FocusGained(evt);
			}

			public void focusLost(java.awt.event.FocusEvent evt) {
				jTextField1FocusLost(evt);
			}
		});
		jTextField1.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				jTextField1KeyPressed(evt);
			}
		});

		jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnorex/util/images/JDateField_iconCalendar.png")));
		// The button never takes focus, so Enter-as-Tab traversal goes from the text field
		// straight to the next component.
		jButton1.setFocusable(false);
		jButton1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton1ActionPerformed(evt);
			}
		});

		javax.swing.GroupLayout newsisLayout1 = new javax.swing.GroupLayout(this);
		this.setLayout(newsisLayout1);
		// The text field (74 wide) and the icon button (27 wide) sit side by side with a zero gap;
		// linkSize then gives both the same height.
		newsisLayout1.setHorizontalGroup(newsisLayout1.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(newsisLayout1.createSequentialGroup().addComponent(jTextField1, javax.swing.GroupLayout.PREFERRED_SIZE, 74, javax.swing.GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0).addComponent(jButton1, javax.swing.GroupLayout.PREFERRED_SIZE, 27, javax.swing.GroupLayout.PREFERRED_SIZE)));
		newsisLayout1.setVerticalGroup(newsisLayout1.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(jButton1, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(jTextField1, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE));
		newsisLayout1.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] { jButton1, jTextField1 });

	}

	private void jTextField1FocusLost(java.awt.event.FocusEvent evt) {
		Util.formataJDatePicker(jTextField1);
	}

	private void jTextField1FocusGained(java.awt.event.FocusEvent evt) {
		Util.selecionaTextField(jTextField1);
	}

	private void jXMonthView1MouseClicked(java.awt.event.MouseEvent evt) {
		// A single click writes a date only when a day is selected. Each time the calendar gains
		// focus its selection is cleared, so a day picked on an earlier opening is never written
		// back by a stray click.
		if (evt.getClickCount() == 1) {
			if (!jXMonthView1.isSelectionEmpty()) {
				SimpleDateFormat dataF = new SimpleDateFormat("dd/MM/yyyy");
				String data = dataF.format(jXMonthView1.getSelectionDate());
				jTextField1.setText(data);
				jPopupMenu1.setVisible(false);
			}
		}
	}

	private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {

		// Adding a component that is already in this popup moves it rather than duplicating it, so
		// repeated clicks keep exactly one calendar.
		jPopupMenu1.add(jXMonthView1);
		// The offset of (2, 26) places the popup just below the text field, which is 28 pixels
		// high.
		jPopupMenu1.show(jTextField1, 2, 26);
		// Focus moves to the calendar so that Enter reaches jXMonthView1KeyPressed; gaining focus
		// also clears the old selection.
		jXMonthView1.requestFocus();

	}

	private void jTextField1KeyPressed(java.awt.event.KeyEvent evt) {

		String texto = jTextField1.getText();
		if ((evt.getKeyCode() == java.awt.event.KeyEvent.VK_SPACE)) {
			jTextField1.setText(texto);
			// The button handler ignores its event, so null is enough to open the calendar from
			// the keyboard.
			jButton1ActionPerformed(null);
			jXMonthView1.requestFocus();
		}
	}

	private void jXMonthView1KeyPressed(java.awt.event.KeyEvent evt) {
		if ((evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) && !jXMonthView1.isSelectionEmpty()) {
			
			SimpleDateFormat dataF = new SimpleDateFormat("dd/MM/yyyy");
			String data = dataF.format(jXMonthView1.getSelectionDate());

			jPopupMenu1.setVisible(false);
			jTextField1.setText(data);
		}
	}

	/**
	 * Day, month and year are cut at fixed offsets and rebuilt as year/month/day for the
	 * deprecated Date(String) constructor. For example, "05/03/2024" gives dia "05", mes "03", ano
	 * "2024" and the text "2024/03/05", which reads as 5 March 2024 at local midnight.
	 */
	public Date getDate() {
		// 0123456789
		// dd/MM/yyyy
		String dia = jTextField1.getText().substring(0, 2);
		String mes = jTextField1.getText().substring(3, 5);
		String ano = jTextField1.getText().substring(6);

		String dataFormatada = ano + "/" + mes + "/" + dia;
		Date data = new Date(dataFormatada);

		return data;
	}

	public String getText() {
		return jTextField1.getText();
	}

	public void setDate(Date d) {
		SimpleDateFormat dataF = new SimpleDateFormat("dd/MM/yyyy");
		String data = dataF.format(d);
		jTextField1.setText(data);
	}

	/**
	 * Disabling greys the text field and removes it from focus traversal. Enabling restores the
	 * default background by copying it from a fresh JTextField.
	 */
	public void setEnabled(boolean b) {
		jButton1.setEnabled(b);
		if (b == false) {
			jTextField1.setEditable(false);
			jTextField1.setBackground(new Color(204,204,204));
			jTextField1.setFocusable(false);
			jTextField1.repaint();
		} else {
			jTextField1.setEditable(true);
			jTextField1.setBackground((new JTextField()).getBackground());
			jTextField1.setFocusable(true);
			jTextField1.repaint();
		}
	}
	
	/**
	 * An error gets a thick dark-red border and pulls focus to the field. Clearing it restores the
	 * default border of a new JTextField.
	 */
	public void destacarErro(boolean status) {
		if (status) {
			jTextField1.setBorder(BorderFactory.createLineBorder(new Color(153, 0, 0), 3));
			jTextField1.requestFocus();
		} else {
			jTextField1.setBorder(new JTextField().getBorder());
		}
	}

	private void jXMonthView1FocusGained(java.awt.event.FocusEvent evt) {
		jXMonthView1.setSelectionDate(null);
	}

	
}
