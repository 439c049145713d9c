/*
 * Shared helpers for the test classes: edt runs a step on the event thread and rethrows its
 * failure in the caller, campo reads a private field, ventana puts a component in a packed visible
 * frame, and raton builds a left-button mouse event.
 */
package com.belrador;

import java.awt.Component;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Ayudas de las pruebas: el hilo de eventos, los campos privados, las ventanas y el ratón
 */
final class Prueba
{
  /**
   * Like Runnable, but it may throw checked exceptions, so steps can call campo.
   */
  interface Paso
  {
    void run() throws Exception;
  }
  /**
   * Ejecuta el paso en el hilo de eventos y devuelve su error, si lo hubo
   */
  static void edt(final Paso paso) throws Throwable
  {
    try
    {
      SwingUtilities.invokeAndWait(new Runnable()
      {
        public void run()
        {
          try
          {
            paso.run();
          }
          catch(Exception e)
          {
            // A checked exception is wrapped; assertion failures are Errors and pass through
            // unchanged.
            throw new RuntimeException(e);
          }
        }
      });
    }
    catch(InvocationTargetException e)
    {
      // invokeAndWait wraps whatever the step threw, so the cause is the assertion failure itself
      // or the RuntimeException wrapper.
      throw e.getCause();
    }
  }
  @SuppressWarnings("unchecked")
  static <T> T campo(Object o,String nombre) throws Exception
  {
    // getDeclaredField searches only the runtime class, not its superclasses, so it fails on a
    // subclass such as an anonymous one.
    Field f=o.getClass().getDeclaredField(nombre);
    f.setAccessible(true);
    // An unchecked cast: a wrong type shows up as ClassCastException where the caller assigns the
    // result.
    return (T)f.get(o);
  }
  static JFrame ventana(Component c)
  {
    JFrame f=new JFrame();
    f.add(c);
    f.pack();
    f.setVisible(true);
    return f;
  }
  /**
   * Un evento del ratón en x,y de c, con su posición en pantalla tomada de la ventana
   */
  static MouseEvent raton(Component c,int id,int x,int y,int clicks)
  {
    Window w=SwingUtilities.getWindowAncestor(c);
    Point p=SwingUtilities.convertPoint(c,x,y,w);
    // Screen position = point in the window + the window's location; e.g. c at (10,20) in a window
    // at (100,50), with x=3,y=3, gives (113,73).
    return new MouseEvent(c,id,System.currentTimeMillis(),0,x,y,p.x+w.getX(),p.y+w.getY(),clicks,false,MouseEvent.BUTTON1);
  }
}
