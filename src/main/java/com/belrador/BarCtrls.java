/*
 * Collapsible side panel: a scroll pane fills the center and a BasicArrowButton sits on one edge.
 * Each click of the arrow hides or shows the scroll pane. The arrow's current direction is the
 * only record of whether the panel is open or closed. That direction is compared against the
 * abierto and cerrado directions that setOrientacion derives from the chosen edge. The panel
 * starts open, with the arrow on the east edge pointing west.
 */
package com.belrador;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingConstants;

/**
 * Clase de un botón para mostrar u ocultar un panel propio
 */
public class BarCtrls extends javax.swing.JPanel implements ActionListener
{
  private javax.swing.plaf.basic.BasicArrowButton btnVer;
  /**
   * abierto and cerrado are the SwingConstants directions the arrow points to while the panel is
   * open or closed, and they must stay in step with the edge the button occupies.
   */
  private int orientacion,abierto,cerrado;
  private javax.swing.JScrollPane jscCtrls;
  private javax.swing.JPanel pnlCtrls;
  public BarCtrls()
  {
    initComponents();
    btnVer=new javax.swing.plaf.basic.BasicArrowButton(SwingConstants.WEST);
    btnVer.addActionListener(this);
    btnVer.setToolTipText("Mostrar barra de controles");
    orientacion=1;
    abierto=SwingConstants.WEST;
    cerrado=SwingConstants.EAST;
    add(btnVer,BorderLayout.EAST);
  }
  private void initComponents()
  {
    jscCtrls=new javax.swing.JScrollPane();
    pnlCtrls=new javax.swing.JPanel();
    this.setBackground(new java.awt.Color(198,238,185));
    this.setLayout(new BorderLayout());
    // The empty inner panel's GroupLayout only asks for a stretchable area with a preferred size
    // of 38 by 31.
    javax.swing.GroupLayout pnlCtrlsLayout=new javax.swing.GroupLayout(pnlCtrls);
    pnlCtrls.setLayout(pnlCtrlsLayout);
    pnlCtrlsLayout.setHorizontalGroup(
      pnlCtrlsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addGap(0,38,Short.MAX_VALUE)
      );
    pnlCtrlsLayout.setVerticalGroup(
      pnlCtrlsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addGap(0,31,Short.MAX_VALUE)
      );
    jscCtrls.setViewportView(pnlCtrls);
    add(jscCtrls,BorderLayout.CENTER);
  }
/**
 * Orientaciones válidas: 1 (este), 2 (sur), 3 (oeste) y 4 (norte).
 */
public void setOrientacion(int orientacion)
{
 // The open or closed state is read before abierto and cerrado are reassigned, so it carries over
 // to the new edge: an open panel moved to orientation 2 gets its arrow pointing NORTH, and a
 // closed one gets SOUTH.
 boolean cerr=btnVer.getDirection()==cerrado;
 if(orientacion<1||orientacion>4) return;
 this.orientacion=orientacion;
 remove(btnVer);
 if(orientacion==1)
  {
   add(btnVer,BorderLayout.EAST);
   abierto=SwingConstants.WEST;
   cerrado=SwingConstants.EAST;
  }
 else if(orientacion==2)
  {
   add(btnVer,BorderLayout.SOUTH);
   abierto=SwingConstants.NORTH;
   cerrado=SwingConstants.SOUTH;
  }
 else if(orientacion==3)
  {
   add(btnVer,BorderLayout.WEST);
   abierto=SwingConstants.EAST;
   cerrado=SwingConstants.WEST;
  }
 else if(orientacion==4)
  {
   add(btnVer,BorderLayout.NORTH);
   abierto=SwingConstants.SOUTH;
   cerrado=SwingConstants.NORTH;
  }
 btnVer.setDirection(cerr?cerrado:abierto);
}
  /**
   * Invocado cuando una acción ocurre
   */
  public void actionPerformed(ActionEvent e)
  {
    if(btnVer.getDirection()==cerrado)
    {
      jscCtrls.setVisible(true);
      btnVer.setDirection(abierto);
    }
    else
    {
      jscCtrls.setVisible(false);
      btnVer.setDirection(cerrado);
    }
   // The parent is revalidated so it lays out again around the scroll pane's new visibility.
   getParent().validate();
 }
}
