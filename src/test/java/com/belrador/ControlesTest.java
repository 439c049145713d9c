/*
 * Tests the library controls placed in real frames, as a program uses them. Each test builds and
 * checks its components inside a single edt call, so Swing state is touched only on the event
 * thread. campo reaches private fields by name to get arrows, scroll panes and labels. Each test
 * keeps its frame in frm, which cierra disposes after the test.
 */
package com.belrador;

import static com.belrador.Prueba.campo;
import static com.belrador.Prueba.edt;
import static com.belrador.Prueba.raton;
import static com.belrador.Prueba.ventana;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.function.IntConsumer;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.plaf.basic.BasicArrowButton;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Pruebas de los controles de la biblioteca, puestos en una ventana como los usa un programa
 */
class ControlesTest
{
  private JFrame frm;

  @AfterEach
  void cierra() throws Throwable
  {
    edt(() -> frm.dispose());
  }

  /**
   * La flecha de una barra (BarCtrls o DisplayBar) oculta y muestra su panel desplazable, y
   * setOrientacion mueve la flecha sin cambiar el estado; los valores fuera de 1..4 no hacen nada.
   */
  private void compruebaBarra(JPanel barra,IntConsumer orienta,String flecha,String panel) throws Throwable
  {
    edt(() ->
    {
      // The bar needs a parent in a showing frame; otherwise isShowing is always false.
      JPanel pnl=new JPanel(new BorderLayout());
      pnl.add(barra,BorderLayout.WEST);
      frm=ventana(pnl);
      // Reads the private fields by name, so renaming those fields in the bar classes breaks these
      // tests.
      BasicArrowButton btn=campo(barra,flecha);
      JScrollPane jsc=campo(barra,panel);
      BorderLayout lay=(BorderLayout)barra.getLayout();
      // The panel starts visible, so this first click hides it.
      btn.doClick();
      assertFalse(jsc.isVisible());
      // Orientation 2 moves the arrow to the south edge, pointing SOUTH while hidden and NORTH
      // once shown, and leaves the panel hidden.
      orienta.accept(2);
      assertEquals(BorderLayout.SOUTH,lay.getConstraints(btn));
      assertEquals(SwingConstants.SOUTH,btn.getDirection());
      assertFalse(jsc.isVisible());
      btn.doClick();
      // isShowing, not isVisible, so the panel must really be on screen inside the frame.
      assertTrue(jsc.isShowing());
      assertEquals(SwingConstants.NORTH,btn.getDirection());
      // Orientation 3 moves the arrow to the west edge, pointing EAST while the panel is shown.
      orienta.accept(3);
      assertEquals(BorderLayout.WEST,lay.getConstraints(btn));
      assertEquals(SwingConstants.EAST,btn.getDirection());
      // 0 and 5 are the nearest values outside the accepted range on each side.
      orienta.accept(0);
      orienta.accept(5);
      assertEquals(BorderLayout.WEST,lay.getConstraints(btn));
      assertEquals(SwingConstants.EAST,btn.getDirection());
    });
  }

  @Test
  void barCtrlsMuestraYOcultaSusControles() throws Throwable
  {
    BarCtrls barra=new BarCtrls();
    // The method reference lets one helper drive either class's setOrientacion; the two strings
    // are the private field names of the arrow and the scroll pane.
    compruebaBarra(barra,barra::setOrientacion,"btnVer","jscCtrls");
  }

  @Test
  void displayBarMuestraYOcultaSusControles() throws Throwable
  {
    DisplayBar barra=new DisplayBar();
    compruebaBarra(barra,barra::setOrientacion,"btnDisplay","jscContainer");
  }

  @Test
  void displayBarColoreaYGuardaLosControlesDelLlamador() throws Throwable
  {
    edt(() ->
    {
      DisplayBar barra=new DisplayBar();
      JLabel lbl=new JLabel("Control");
      barra.getContainer().add(lbl);
      JPanel pnl=new JPanel(new BorderLayout());
      pnl.add(barra,BorderLayout.WEST);
      frm=ventana(pnl);
      BasicArrowButton btn=campo(barra,"btnDisplay");
      // Before setColor, the arrow's tooltip uses the look-and-feel ToolTip.background default.
      assertEquals(javax.swing.UIManager.getColor("ToolTip.background"),btn.createToolTip().getBackground());
      // The three colors go to the container background, the arrow background and the tooltip
      // background, in that order.
      barra.setColor(Color.YELLOW,Color.BLUE,Color.MAGENTA);
      assertEquals(Color.YELLOW,barra.getContainer().getBackground());
      assertEquals(Color.BLUE,btn.getBackground());
      assertEquals(Color.MAGENTA,btn.createToolTip().getBackground());
      // The caller's label sits in the container, so it hides and shows with each click of the
      // arrow.
      assertTrue(lbl.isShowing());
      btn.doClick();
      assertFalse(lbl.isShowing());
      btn.doClick();
      assertTrue(lbl.isShowing());
    });
  }

  @Test
  void displayTitlePanelTituloColorYPliegue() throws Throwable
  {
    edt(() ->
    {
      DisplayTitlePanel dtp=new DisplayTitlePanel();
      JLabel lbl=new JLabel("Control");
      dtp.getContainer().add(lbl);
      frm=ventana(dtp);
      BasicArrowButton btn=campo(dtp,"btnDisplay");
      JLabel tit=campo(dtp,"lblTitle");
      // The first argument is the label text and is also put after "Desplegar " in the arrow's
      // tooltip; the second becomes the label's tooltip.
      dtp.setTitle("Cliente","Datos del cliente");
      assertEquals("Cliente",tit.getText());
      assertEquals("Desplegar Cliente",btn.getToolTipText());
      assertEquals("Datos del cliente",tit.getToolTipText());
      // The five colors go to the north panel, the container, the border line, the arrow and the
      // tooltips of both the arrow and the panel.
      dtp.setColor(Color.YELLOW,Color.WHITE,Color.RED,Color.BLUE,Color.MAGENTA);
      assertEquals(Color.YELLOW,((JPanel)campo(dtp,"pnlNorth")).getBackground());
      assertEquals(Color.WHITE,dtp.getContainer().getBackground());
      // The panel's border is a TitledBorder wrapping a LineBorder; if either type changes, these
      // casts throw ClassCastException.
      assertEquals(Color.RED,((LineBorder)((TitledBorder)dtp.getBorder()).getBorder()).getLineColor());
      assertEquals(Color.BLUE,btn.getBackground());
      assertEquals(Color.MAGENTA,btn.createToolTip().getBackground());
      assertEquals(Color.MAGENTA,dtp.createToolTip().getBackground());
      assertTrue(lbl.isShowing());
      btn.doClick();
      assertFalse(lbl.isShowing());
      // The arrow points SOUTH while folded and NORTH while unfolded.
      assertEquals(SwingConstants.SOUTH,btn.getDirection());
      btn.doClick();
      assertTrue(lbl.isShowing());
      assertEquals(SwingConstants.NORTH,btn.getDirection());
    });
  }

  @Test
  void jlButtonLlegaADoClickPorAtajoEnterYClick() throws Throwable
  {
    // A one-element array, because the anonymous class can capture only effectively final locals
    // but may change their contents.
    final int[] clicks={0};
    edt(() ->
    {
      JLButton btn=new JLButton()
      {
        public void doClick()
        {
          clicks[0]++;
        }
      };
      btn.setConf("Guardar","guardar",'a',KeyEvent.VK_G,InputEvent.CTRL_DOWN_MASK);
      // 'a' is matched against the first 'a' of "Guardar", so the label becomes HTML with that
      // letter underlined and a leading space.
      assertEquals("<html> Gu<u>a</u>rdar</html>",btn.getText());
      JTextField txt=new JTextField(10);
      JPanel pnl=new JPanel();
      pnl.add(btn);
      pnl.add(txt);
      frm=ventana(pnl);
      // The event comes from the text field, not the button, so the Ctrl+G binding must live in
      // the window-wide input map.
      SwingUtilities.processKeyBindings(new KeyEvent(txt,KeyEvent.KEY_PRESSED,0,InputEvent.CTRL_DOWN_MASK,KeyEvent.VK_G,'g'));
      assertEquals(1,clicks[0]);
      // Enter reaches doClick only when dispatched to the button itself.
      btn.dispatchEvent(new KeyEvent(btn,KeyEvent.KEY_PRESSED,0,0,KeyEvent.VK_ENTER,'\n'));
      assertEquals(2,clicks[0]);
      // A single click with count 1 at (2,2) is the third way in.
      btn.dispatchEvent(raton(btn,MouseEvent.MOUSE_CLICKED,2,2,1));
      assertEquals(3,clicks[0]);
    });
  }

  @Test
  void jlButtonSinCoincidenciaNiAtajo() throws Throwable
  {
    edt(() ->
    {
      JLButton btn=new JLButton();
      btn.setConf("Salir","salir",'z',-1,0);
      // 'z' is not in "Salir", so the text is plain with only the leading space and no HTML.
      assertEquals(" Salir",btn.getText());
      // A key code of -1 leaves the window input map empty.
      assertEquals(0,btn.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).size());
      frm=ventana(btn);
    });
  }

  @Test
  void jlButtonBiselSegunElRaton() throws Throwable
  {
    edt(() ->
    {
      JLButton btn=new JLButton();
      btn.setConf("Abrir","abrir",'A',-1,0);
      frm=ventana(btn);
      // Trace: entering gives a raised bevel, pressing a lowered one, releasing a raised one
      // again, and leaving removes the border.
      btn.dispatchEvent(raton(btn,MouseEvent.MOUSE_ENTERED,2,2,0));
      assertEquals(BevelBorder.RAISED,((BevelBorder)btn.getBorder()).getBevelType());
      btn.dispatchEvent(raton(btn,MouseEvent.MOUSE_PRESSED,2,2,1));
      assertEquals(BevelBorder.LOWERED,((BevelBorder)btn.getBorder()).getBevelType());
      btn.dispatchEvent(raton(btn,MouseEvent.MOUSE_RELEASED,2,2,1));
      assertEquals(BevelBorder.RAISED,((BevelBorder)btn.getBorder()).getBevelType());
      // (-5,-5) lies outside the button's bounds.
      btn.dispatchEvent(raton(btn,MouseEvent.MOUSE_EXITED,-5,-5,0));
      assertNull(btn.getBorder());
    });
  }

  @Test
  void simpleButtonBordeYToolTipSegunSusColores() throws Throwable
  {
    // Holds the button across the two edt calls and the wait between them.
    final SimpleButton[] btn={null};
    edt(() ->
    {
      btn[0]=new SimpleButton();
      btn[0].setToolTipText("Aceptar");
      btn[0].setColors(Color.WHITE,Color.RED,Color.GREEN);
      // The third color is the tooltip background.
      assertEquals(Color.GREEN,btn[0].createToolTip().getBackground());
      JPanel pnl=new JPanel();
      pnl.add(new JTextField(5));
      pnl.add(btn[0]);
      frm=ventana(pnl);
      // The border is WHITE, the first color, while idle and RED, the second, while the mouse is
      // over the button.
      assertEquals(Color.WHITE,((LineBorder)btn[0].getBorder()).getLineColor());
      btn[0].dispatchEvent(raton(btn[0],MouseEvent.MOUSE_ENTERED,2,2,0));
      assertEquals(Color.RED,((LineBorder)btn[0].getBorder()).getLineColor());
      btn[0].dispatchEvent(raton(btn[0],MouseEvent.MOUSE_EXITED,-5,-5,0));
      assertEquals(Color.WHITE,((LineBorder)btn[0].getBorder()).getLineColor());
      // Focus arrives asynchronously, so it is checked after this edt call returns.
      btn[0].requestFocusInWindow();
    });
    // Polls off the event thread for up to 50 × 100 ms = 5 s so the focus events can be processed.
    for(int i=0;i<50&&!btn[0].hasFocus();i++)
      Thread.sleep(100);
    edt(() ->
    {
      assertTrue(btn[0].hasFocus());
      // While focused the border stays RED, even after the mouse leaves.
      assertEquals(Color.RED,((LineBorder)btn[0].getBorder()).getLineColor());
      btn[0].dispatchEvent(raton(btn[0],MouseEvent.MOUSE_EXITED,-5,-5,0));
      assertEquals(Color.RED,((LineBorder)btn[0].getBorder()).getLineColor());
    });
  }
}
