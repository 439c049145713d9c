/*
 * Collapsible panel of controls: callers add components to the GridBagLayout panel returned by
 * getContainer, which sits at the top of a scroll pane. An arrow button on one edge hides or shows
 * that scroll pane. As in setOrientacion and actionPerformed, the arrow's direction alone records
 * whether the panel is open, judged against the abierto and cerrado directions of the current
 * edge. setColor recolors the body and button and stores a tooltip color, which the button's
 * overridden createToolTip applies.
 */
package com.belrador;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingConstants;

/**
 * Clase de un botón para desplegar u ocultar un panel propio
 */
public class DisplayBar extends javax.swing.JPanel implements ActionListener
{
  private javax.swing.plaf.basic.BasicArrowButton btnDisplay;
  private int orientacion,abierto,cerrado;
  private javax.swing.JScrollPane jscContainer;
  private javax.swing.JPanel pnlContZero;
  private javax.swing.JPanel pnlContainer;
  private Color colorToolTip;

  /**
   * Creates new form DisplayBar
   */
  public DisplayBar()
  {
    initComponents();
    // The subclass colors each tooltip it creates with colorToolTip when one is set, so a later
    // setColor reaches tooltips created after it.
    btnDisplay=new javax.swing.plaf.basic.BasicArrowButton(SwingConstants.WEST)
    {
      public javax.swing.JToolTip createToolTip()
      {
        javax.swing.JToolTip tip=super.createToolTip();
        if(colorToolTip!=null)
          tip.setBackground(colorToolTip);
        return tip;
      }
    };
    btnDisplay.addActionListener(this);
    btnDisplay.setToolTipText("Mostrar barra de controles");
    // At this point cerrado is still 0, which matches no arrow direction, so the WEST arrow counts
    // as open and the panel starts visible with the button on the east edge. Removing the button
    // first has no effect, because it is not yet a child.
    setOrientacion(1);
  }
  private void initComponents()
  {
    jscContainer=new javax.swing.JScrollPane();
    pnlContZero=new javax.swing.JPanel();
    pnlContainer=new javax.swing.JPanel();
    this.setBackground(new java.awt.Color(198,238,185));
    this.setLayout(new BorderLayout());
    pnlContZero.setLayout(new BorderLayout());
    pnlContainer.setLayout(new GridBagLayout());
    // Placing the grid panel at NORTH of a BorderLayout wrapper keeps the controls at the top of
    // the viewport at their preferred height, instead of stretching them down the scroll area.
    pnlContZero.add(pnlContainer,BorderLayout.NORTH);
    jscContainer.setViewportView(pnlContZero);
    add(jscContainer,BorderLayout.CENTER);
  }
  
  /**
   * Establece la orientación del botón con respecto del panel con controles.
   * Las orientaciones válidas son: 1 (este), 2 (sur), 3 (oeste) y 4 (norte).
   * Por default, el valor es 1.
   */
  public void setOrientacion(int orientacion)
  {
    boolean cerr=btnDisplay.getDirection()==cerrado;
   if(orientacion<1||orientacion>4) return;
   this.orientacion=orientacion;
   remove(btnDisplay);
   if(orientacion==1)
    {
     add(btnDisplay,BorderLayout.EAST);
     abierto=SwingConstants.WEST;
     cerrado=SwingConstants.EAST;
    }
   else if(orientacion==2)
    {
     add(btnDisplay,BorderLayout.SOUTH);
     abierto=SwingConstants.NORTH;
     cerrado=SwingConstants.SOUTH;
    }
   else if(orientacion==3)
    {
     add(btnDisplay,BorderLayout.WEST);
     abierto=SwingConstants.EAST;
     cerrado=SwingConstants.WEST;
    }
   else if(orientacion==4)
    {
     add(btnDisplay,BorderLayout.NORTH);
     abierto=SwingConstants.SOUTH;
     cerrado=SwingConstants.NORTH;
    }
   btnDisplay.setDirection(cerr?cerrado:abierto);
  }
  public void setColor(Color body,Color button,Color toolTip)
  {
   pnlContainer.setBackground(body);
   pnlContZero.setBackground(body);
   btnDisplay.setBackground(button);
   colorToolTip=toolTip;
  }
  /**
   * Devuelve el panel donde se colocan los controles
   */
  public javax.swing.JPanel getContainer()
  {
   return pnlContainer;
  }
  /**
   * Invocado cuando ocurre algún evento en el botón
   */
  public void actionPerformed(ActionEvent e)
  {
    if(btnDisplay.getDirection()==cerrado)
    {
      jscContainer.setVisible(true);
      btnDisplay.setDirection(abierto);
    }
    else
    {
      jscContainer.setVisible(false);
      btnDisplay.setDirection(cerrado);
    }
   getParent().validate();
 }
}
