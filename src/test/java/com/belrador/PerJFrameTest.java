/*
 * Tests the undecorated PerJFrame window at its opening size of 600x450. It covers dragging the
 * title panel, double-click maximize and restore, resizing from the edge down to 210x35, the
 * minimize, maximize and exit buttons, and the controls bar. actua waits for the window system to
 * apply each change of place and size. abre rebuilds the window until its state agrees with its
 * real geometry. The exit test runs this class's main in a child JVM, because exiting inside the
 * test JVM would end the test run.
 */
package com.belrador;

import static com.belrador.Prueba.campo;
import static com.belrador.Prueba.edt;
import static com.belrador.Prueba.raton;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicArrowButton;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Pruebas de la ventana, construida en el hilo de eventos como lo hace main
 */
class PerJFrameTest
{
  /**
   * The window under test, opened by abre before every test and disposed by cierra.
   */
  private PerJFrame frm;
  private JPanel pnlNorth,pnlAll;
  /**
   * The location right after opening; the move and restore checks are measured from it.
   */
  private Point ini;

  /**
   * Da los pasos en el hilo de eventos y espera a que el servidor X aplique el lugar y el tamaño:
   * sin gestor de ventanas, sus avisos llegan tarde y el marco los toma como su lugar y tamaño.
   */
  private static void actua(Prueba.Paso paso) throws Throwable
  {
    edt(paso);
    // sync flushes pending requests to the window system, the sleep leaves time for its replies,
    // and the empty edt call drains the events they queue.
    Toolkit.getDefaultToolkit().sync();
    Thread.sleep(200);
    edt(() -> {});
  }

  /**
   * Abre la ventana a 600x450. El aviso tardío del tamaño de pack() a veces llega durante el
   * constructor, que entonces guarda ese lugar o tamaño; en tal caso se construye otra.
   */
  @BeforeEach
  void abre() throws Throwable
  {
    // A one-element array, so the lambda can set the flag.
    final boolean[] listo={false};
    for(int i=0;i<5&&!listo[0];i++)
    {
      actua(() ->
      {
        // Disposes the window from the previous try before building another.
        if(frm!=null)
          frm.dispose();
        frm=new PerJFrame();
        frm.setVisible(true);
      });
      // The real size must be 600x450 and must match the private dim and lugar fields, which shows
      // the constructor did not store a stale value.
      edt(() -> listo[0]=frm.getSize().equals(new Dimension(600,450))&&frm.getSize().equals(campo(frm,"dim"))
        &&frm.getLocation().equals(campo(frm,"lugar")));
    }
    // Fails after five tries.
    assertTrue(listo[0],"la ventana no abrió a 600x450");
    pnlNorth=campo(frm,"pnlNorth");
    pnlAll=campo(frm,"pnlAll");
    ini=frm.getLocation();
  }

  @AfterEach
  void cierra() throws Throwable
  {
    edt(() -> frm.dispose());
  }

  /**
   * Un click sobre el botón de sistema dado, como lo da el usuario
   */
  private void pulsa(String boton) throws Exception
  {
    JLButton btn=campo(frm,boton);
    // A single click at (3,3), inside the button.
    btn.dispatchEvent(raton(btn,MouseEvent.MOUSE_CLICKED,3,3,1));
  }

  @Test
  void mainMuestraLaVentana() throws Throwable
  {
    PerJFrame.main(new String[0]);
    edt(() ->
    {
      // Looks for a showing PerJFrame other than the one abre opened.
      for(Frame f:Frame.getFrames())
        if(f!=frm&&f instanceof PerJFrame&&f.isShowing())
        {
          assertEquals("Facturador",f.getTitle());
          assertTrue(f.isUndecorated());
          f.dispose();
          return;
        }
      throw new AssertionError("main no mostró la ventana");
    });
  }

  @Test
  void arrastrarElTituloMueveLaVentana() throws Throwable
  {
    actua(() ->
    {
      // Press at (50,10), drag to (80,-10): a move of +30,-20, which the window must follow
      // exactly.
      pnlNorth.dispatchEvent(raton(pnlNorth,MouseEvent.MOUSE_PRESSED,50,10,1));
      pnlNorth.dispatchEvent(raton(pnlNorth,MouseEvent.MOUSE_DRAGGED,80,-10,0));
    });
    edt(() -> assertEquals(new Point(ini.x+30,ini.y-20),frm.getLocation()));
  }

  @Test
  void dobleClickMaximizaYRestaura() throws Throwable
  {
    // A click count of 2 maximizes to the whole screen from (0,0).
    actua(() -> pnlNorth.dispatchEvent(raton(pnlNorth,MouseEvent.MOUSE_CLICKED,50,10,2)));
    edt(() ->
    {
      assertEquals(new Point(0,0),frm.getLocation());
      assertEquals(Toolkit.getDefaultToolkit().getScreenSize(),frm.getSize());
      pnlNorth.dispatchEvent(raton(pnlNorth,MouseEvent.MOUSE_PRESSED,50,10,1));
      // Dragging the title while maximized must not move the window.
      pnlNorth.dispatchEvent(raton(pnlNorth,MouseEvent.MOUSE_DRAGGED,80,30,0));
      assertEquals(new Point(0,0),frm.getLocation());
      // A press and release on pnlAll come between the two double-clicks; the restore must still
      // return to ini and 600x450.
      pnlAll.dispatchEvent(raton(pnlAll,MouseEvent.MOUSE_PRESSED,300,200,1));
      pnlAll.dispatchEvent(raton(pnlAll,MouseEvent.MOUSE_RELEASED,300,200,1));
    });
    actua(() -> pnlNorth.dispatchEvent(raton(pnlNorth,MouseEvent.MOUSE_CLICKED,50,10,2)));
    edt(() ->
    {
      assertEquals(ini,frm.getLocation());
      assertEquals(new Dimension(600,450),frm.getSize());
    });
  }

  @Test
  void arrastrarElBordeRedimensionaHasta210x35() throws Throwable
  {
    actua(() ->
    {
      // (300,200) is inside the window, so the cursor stays the default one.
      pnlAll.dispatchEvent(raton(pnlAll,MouseEvent.MOUSE_MOVED,300,200,0));
      assertEquals(Cursor.DEFAULT_CURSOR,frm.getCursor().getType());
      // x=598 is 2 px from the right edge of a 600-wide window, which gives the resize cursor.
      pnlAll.dispatchEvent(raton(pnlAll,MouseEvent.MOUSE_MOVED,598,200,0));
      assertEquals(Cursor.SE_RESIZE_CURSOR,frm.getCursor().getType());
      pnlAll.dispatchEvent(raton(pnlAll,MouseEvent.MOUSE_PRESSED,598,200,1));
      // The drag is +10,-10 from the press, so 600x450 becomes 610x440.
      pnlAll.dispatchEvent(raton(pnlAll,MouseEvent.MOUSE_DRAGGED,608,190,0));
    });
    actua(() ->
    {
      assertEquals(new Dimension(610,440),frm.getSize());
      // A far negative drag stops at the minimum of 210x35.
      pnlAll.dispatchEvent(raton(pnlAll,MouseEvent.MOUSE_DRAGGED,-900,-900,0));
    });
    edt(() ->
    {
      assertEquals(new Dimension(210,35),frm.getSize());
      // At y=33 of a window 35 high, the point is on the bottom edge again.
      pnlAll.dispatchEvent(raton(pnlAll,MouseEvent.MOUSE_MOVED,10,33,0));
      assertEquals(Cursor.SE_RESIZE_CURSOR,frm.getCursor().getType());
    });
  }

  @Test
  void botonMinimizarIconifica() throws Throwable
  {
    edt(() -> pulsa("btnMin"));
    edt(() -> assertEquals(Frame.ICONIFIED,frm.getState()));
  }

  @Test
  void botonMaximizarAlterna() throws Throwable
  {
    // The first click maximizes to the screen size; the second restores 600x450.
    actua(() -> pulsa("btnMax"));
    edt(() -> assertEquals(Toolkit.getDefaultToolkit().getScreenSize(),frm.getSize()));
    actua(() -> pulsa("btnMax"));
    edt(() -> assertEquals(new Dimension(600,450),frm.getSize()));
  }

  @Test
  void botonSalirTerminaConEstado0() throws Exception
  {
    // The child JVM uses the same java and classpath and runs this class's main.
    Process p=new ProcessBuilder(new File(System.getProperty("java.home"),"bin/java").getPath(),
      "-cp",System.getProperty("java.class.path"),PerJFrameTest.class.getName()).start();
    try
    {
      // Waits up to 30 s; a status of 0 shows the exit button ended the child normally.
      assertTrue(p.waitFor(30,TimeUnit.SECONDS),"la ventana no terminó el programa");
      assertEquals(0,p.exitValue());
    }
    finally
    {
      // Kills the child even when an assertion fails or the wait runs out.
      p.destroyForcibly();
    }
  }

  /**
   * Programa hijo de botonSalirTerminaConEstado0: abre la ventana y pulsa su botón de salir
   */
  public static void main(String[] args) throws Throwable
  {
    PerJFrameTest t=new PerJFrameTest();
    // Calls abre directly, with no JUnit, to get the same opened window.
    t.abre();
    SwingUtilities.invokeLater(() ->
    {
      try
      {
        t.pulsa("btnSalir");
      }
      catch(Exception e)
      {
        // Status 3 if the button cannot be found, so it is never mistaken for the expected 0.
        System.exit(3);
      }
    });
  }

  @Test
  void barraDeControlesSeOcultaYMuestra() throws Throwable
  {
    edt(() ->
    {
      BarCtrls controles=campo(frm,"controles");
      BasicArrowButton btn=campo(controles,"btnVer");
      JScrollPane jsc=campo(controles,"jscCtrls");
      // The scroll pane starts showing; after the fold only the arrow stays showing.
      assertTrue(jsc.isShowing());
      btn.doClick();
      assertFalse(jsc.isShowing());
      assertTrue(btn.isShowing());
      btn.doClick();
      assertTrue(jsc.isShowing());
    });
  }
}
