/*
 * Titled container that folds away its body: a top bar holds the title label and an arrow button,
 * and the button hides or shows the content panel returned by getContainer. An arrow pointing
 * NORTH means the body is shown and SOUTH means it is hidden; the body starts shown. setTitle
 * keeps the button's tooltip in step with the title. setColor recolors the bar, body, button and
 * border, and sets the tooltip color that coloreaToolTip applies to tooltips made by both the
 * button and the panel.
 */
package com.belrador;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingConstants;

/**
 * Clase para un contenedor titulable
 */
public class DisplayTitlePanel extends javax.swing.JPanel implements ActionListener
{
  private javax.swing.plaf.basic.BasicArrowButton btnDisplay;
  private javax.swing.JLabel lblTitle;
  private javax.swing.JPanel pnlContainer;
  private javax.swing.JPanel pnlNorth;
  private Color colorToolTip;
  
  /**
   * Creates new form DisplayTitlePanel
   */
  public DisplayTitlePanel()
  {
    initComponents();
    // initComponents must run first, because the tooltip text reads lblTitle; this gives
    // "Desplegar Title" until setTitle replaces it.
    btnDisplay=new javax.swing.plaf.basic.BasicArrowButton(SwingConstants.WEST)
    {
      public javax.swing.JToolTip createToolTip()
      {
        return coloreaToolTip(super.createToolTip());
      }
    };
    btnDisplay.addActionListener(this);
    btnDisplay.setToolTipText("Desplegar "+lblTitle.getText());
    btnDisplay.setDirection(SwingConstants.NORTH);
    pnlNorth.add(btnDisplay,BorderLayout.EAST);
  }
  /**
   * tit becomes both the label text and part of the button tooltip, while contentReference becomes
   * the label's own tooltip.
   */
  public void setTitle(String tit,String contentReference)
  {
   lblTitle.setText(tit);
   btnDisplay.setToolTipText("Desplegar "+tit);
   lblTitle.setToolTipText(contentReference);
  }
  private void initComponents()
  {
   pnlNorth=new javax.swing.JPanel();
   lblTitle=new javax.swing.JLabel();
   pnlContainer=new javax.swing.JPanel();
   this.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
   this.addMouseListener(new java.awt.event.MouseAdapter()
   {
    public void mouseEntered(java.awt.event.MouseEvent evt)
    {
     formMouseEntered(evt);
    }
   });
   this.setLayout(new BorderLayout());
   pnlNorth.setLayout(new BorderLayout());
   lblTitle.setText("Title");
   pnlNorth.add(lblTitle,BorderLayout.CENTER);
   add(pnlNorth,BorderLayout.NORTH);
   add(pnlContainer,BorderLayout.CENTER);
  }
  private void formMouseEntered(java.awt.event.MouseEvent evt)
  {
   setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }
public void setColor(Color titleBar,Color body,Color borderColor,Color btnVerColor,Color toolTip)
{
 pnlNorth.setBackground(titleBar);
 pnlContainer.setBackground(body);
 btnDisplay.setBackground(btnVerColor);
 // The titled border is rebuilt, and both the line color and the title text color come from
 // borderColor.
 this.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(borderColor),"",javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,javax.swing.border.TitledBorder.DEFAULT_POSITION,new java.awt.Font("Tahoma",java.awt.Font.PLAIN,11),borderColor));
 colorToolTip=toolTip;
}
  /**
   * Devuelve el panel del contenido, que el botón muestra u oculta
   */
  public javax.swing.JPanel getContainer()
  {
   return pnlContainer;
  }
  public javax.swing.JToolTip createToolTip()
  {
    return coloreaToolTip(super.createToolTip());
  }
  /**
   * Aplica al tooltip el color dado en setColor, si se dio uno
   */
  private javax.swing.JToolTip coloreaToolTip(javax.swing.JToolTip tip)
  {
    if(colorToolTip!=null)
      tip.setBackground(colorToolTip);
    return tip;
  }
  /**
   * Muestra u oculta el contenido del panel
   */
  public void actionPerformed(ActionEvent e)
  {
    if(btnDisplay.getDirection()==SwingConstants.SOUTH)
    {
      pnlContainer.setVisible(true);
      btnDisplay.setDirection(SwingConstants.NORTH);
    }
    else
    {
      pnlContainer.setVisible(false);
      btnDisplay.setDirection(SwingConstants.SOUTH);
    }
    // The whole window is revalidated, not just the parent, so every enclosing layout gives back
    // or claims the height of the hidden or shown body.
    getTopLevelAncestor().validate();
  }

}
