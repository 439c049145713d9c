/*
 * Builds a demo window with the library controls: a collapsible controls bar on the left, a
 * display bar along the bottom holding a checkbox, and a titled panel in the center holding two
 * buttons. main only queues muestra, so every component is created and shown on the event thread.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import com.belrador.BarCtrls;
import com.belrador.DisplayBar;
import com.belrador.DisplayTitlePanel;
import com.belrador.JLButton;
import com.belrador.SimpleButton;

/**
 * Ejemplo de los controles de la biblioteca en una ventana
 */
public class Ejemplo
{
  public static void main(String args[])
  {
    java.awt.EventQueue.invokeLater(new Runnable()
    {
      public void run()
      {
        muestra();
      }
    });
  }
  private static void muestra()
  {
    javax.swing.JFrame frm=new javax.swing.JFrame("Ejemplo de controles");
    frm.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
    BarCtrls barra=new BarCtrls();
    DisplayBar display=new DisplayBar();
    display.setColor(new Color(230,240,255),Color.LIGHT_GRAY,Color.YELLOW);
    // Orientation 2 puts the bar's arrow on its south edge, as the tests trace.
    display.setOrientacion(2);
    display.getContainer().add(new javax.swing.JCheckBox("Incluir impuestos"));
    DisplayTitlePanel titulo=new DisplayTitlePanel();
    titulo.setTitle("Factura","Acciones de la factura");
    titulo.setColor(new Color(147,238,140),Color.WHITE,Color.GREEN,Color.LIGHT_GRAY,Color.YELLOW);
    // Overriding doClick gives the button its action; keyboard shortcut, Enter and mouse click all
    // end in this method.
    JLButton btnGuardar=new JLButton()
    {
      public void doClick()
      {
        System.out.println("Guardar: factura guardada");
      }
    };
    // Underlines the 'G' of the label and binds Ctrl+G in the window's input map; a key code of -1
    // would bind nothing.
    btnGuardar.setConf("Guardar","guardar",'G',KeyEvent.VK_G,InputEvent.CTRL_DOWN_MASK);
    SimpleButton btnImprimir=new SimpleButton();
    btnImprimir.setText("Imprimir");
    btnImprimir.setColors(Color.WHITE,Color.BLUE,Color.YELLOW);
    btnImprimir.setDescrip("Imprime la factura");
    // The tooltip repeats the description text.
    btnImprimir.setToolTipText(btnImprimir.getDescrip());
    titulo.getContainer().add(btnGuardar);
    titulo.getContainer().add(btnImprimir);
    frm.add(barra,BorderLayout.WEST);
    frm.add(display,BorderLayout.SOUTH);
    frm.add(titulo,BorderLayout.CENTER);
    frm.setSize(500,300);
    frm.setLocationRelativeTo(null);
    frm.setVisible(true);
  }
}
