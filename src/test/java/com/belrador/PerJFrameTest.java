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
  private PerJFrame frm;
  private JPanel pnlNorth,pnlAll;

  @BeforeEach
  void abre() throws Throwable
  {
    edt(() ->
    {
      frm=new PerJFrame();
      frm.setVisible(true);
      pnlNorth=campo(frm,"pnlNorth");
      pnlAll=campo(frm,"pnlAll");
    });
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
    btn.dispatchEvent(raton(btn,MouseEvent.MOUSE_CLICKED,3,3,1));
  }

  @Test
  void mainMuestraLaVentana() throws Throwable
  {
    PerJFrame.main(new String[0]);
    edt(() ->
    {
      for(Frame f:Frame.getFrames())
        if(f!=frm&&f instanceof PerJFrame&&f.isShowing())
        {
          assertEquals("Facturador",f.getTitle());
          assertEquals(new Dimension(600,450),f.getSize());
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
    edt(() ->
    {
      Point ini=frm.getLocation();
      pnlNorth.dispatchEvent(raton(pnlNorth,MouseEvent.MOUSE_PRESSED,50,10,1));
      pnlNorth.dispatchEvent(raton(pnlNorth,MouseEvent.MOUSE_DRAGGED,80,-10,0));
      pnlNorth.dispatchEvent(raton(pnlNorth,MouseEvent.MOUSE_RELEASED,50,10,1));
      assertEquals(new Point(ini.x+30,ini.y-20),frm.getLocation());
    });
  }

  @Test
  void dobleClickMaximizaYRestaura() throws Throwable
  {
    edt(() ->
    {
      Point lugar=frm.getLocation();
      pnlNorth.dispatchEvent(raton(pnlNorth,MouseEvent.MOUSE_CLICKED,50,10,2));
      assertEquals(new Point(0,0),frm.getLocation());
      assertEquals(Toolkit.getDefaultToolkit().getScreenSize(),frm.getSize());
      pnlNorth.dispatchEvent(raton(pnlNorth,MouseEvent.MOUSE_PRESSED,50,10,1));
      pnlNorth.dispatchEvent(raton(pnlNorth,MouseEvent.MOUSE_DRAGGED,80,30,0));
      assertEquals(new Point(0,0),frm.getLocation());
      pnlNorth.dispatchEvent(raton(pnlNorth,MouseEvent.MOUSE_CLICKED,50,10,2));
      assertEquals(lugar,frm.getLocation());
      assertEquals(new Dimension(600,450),frm.getSize());
    });
  }

  @Test
  void arrastrarElBordeRedimensionaHasta210x35() throws Throwable
  {
    edt(() ->
    {
      pnlAll.dispatchEvent(raton(pnlAll,MouseEvent.MOUSE_MOVED,300,200,0));
      assertEquals(Cursor.DEFAULT_CURSOR,frm.getCursor().getType());
      pnlAll.dispatchEvent(raton(pnlAll,MouseEvent.MOUSE_MOVED,598,200,0));
      assertEquals(Cursor.SE_RESIZE_CURSOR,frm.getCursor().getType());
      pnlAll.dispatchEvent(raton(pnlAll,MouseEvent.MOUSE_PRESSED,598,200,1));
      pnlAll.dispatchEvent(raton(pnlAll,MouseEvent.MOUSE_DRAGGED,608,190,0));
      assertEquals(new Dimension(610,440),frm.getSize());
      pnlAll.dispatchEvent(raton(pnlAll,MouseEvent.MOUSE_DRAGGED,-900,-900,0));
      assertEquals(new Dimension(210,35),frm.getSize());
      pnlAll.dispatchEvent(raton(pnlAll,MouseEvent.MOUSE_MOVED,100,448,0));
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
    edt(() ->
    {
      pulsa("btnMax");
      assertEquals(Toolkit.getDefaultToolkit().getScreenSize(),frm.getSize());
      pulsa("btnMax");
      assertEquals(new Dimension(600,450),frm.getSize());
    });
  }

  @Test
  void botonSalirTerminaConEstado0() throws Exception
  {
    Process p=new ProcessBuilder(new File(System.getProperty("java.home"),"bin/java").getPath(),
      "-cp",System.getProperty("java.class.path"),PerJFrameTest.class.getName()).start();
    try
    {
      assertTrue(p.waitFor(30,TimeUnit.SECONDS),"la ventana no terminó el programa");
      assertEquals(0,p.exitValue());
    }
    finally
    {
      p.destroyForcibly();
    }
  }

  /**
   * Programa hijo de botonSalirTerminaConEstado0: abre la ventana y pulsa su botón de salir
   */
  public static void main(String[] args) throws Throwable
  {
    PerJFrameTest t=new PerJFrameTest();
    t.abre();
    SwingUtilities.invokeLater(() ->
    {
      try
      {
        t.pulsa("btnSalir");
      }
      catch(Exception e)
      {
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
      assertTrue(jsc.isShowing());
      btn.doClick();
      assertFalse(jsc.isShowing());
      assertTrue(btn.isShowing());
      btn.doClick();
      assertTrue(jsc.isShowing());
    });
  }
}
