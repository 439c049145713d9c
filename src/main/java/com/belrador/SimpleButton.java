/*
 * JButton without a painted content area, whose one-pixel line border signals hover and focus: the
 * border uses borderColor while the pointer is over the button or it has focus, and backColor
 * otherwise. setColors changes both colors and redraws the border for the current focus state. The
 * overridden createToolTip applies the tooltip color when one has been set. A free-form
 * description string can be attached and read back.
 */
package com.belrador;

/**
 * Clase de un botón sencillo
 */
public class SimpleButton extends javax.swing.JButton
{
  private java.awt.Color backColor,borderColor;
  private String descrip;
  private java.awt.Color colorToolTip;
  public SimpleButton()
  {
    initComponents();
    this.setContentAreaFilled(false);
    this.setText("Prueba");
    borderColor=java.awt.Color.BLACK;
    backColor=java.awt.Color.WHITE;
    // This border replaces the null one set in initComponents, so the button starts with a white
    // line border around the text Prueba.
    this.setBorder(javax.swing.BorderFactory.createLineBorder(backColor));
    descrip=null;
  }
  
  /**
   * Define las características internas correspondientes al color usado en el fondo, el sobrecontorno, y el tooltip del botón
   */
  public void setColors(java.awt.Color backColor,java.awt.Color borderColor,java.awt.Color toolTip)
  {
   this.backColor=backColor;
   this.borderColor=borderColor;
   colorToolTip=toolTip;
   // The border is rebuilt at once, because the listeners only read the colors on the next focus
   // or hover event.
   if(hasFocus())
    this.setBorder(javax.swing.BorderFactory.createLineBorder(borderColor));
   else
    this.setBorder(javax.swing.BorderFactory.createLineBorder(backColor));
  }
  
  private void initComponents()
  {
   this.setBorder(null);
   this.setMargin(new java.awt.Insets(2,7,2,7));
   this.addMouseListener(new java.awt.event.MouseAdapter()
   { 
    public void mouseEntered(java.awt.event.MouseEvent evt)
    { 
     formMouseEntered(evt);
    }
    public void mouseExited(java.awt.event.MouseEvent evt)
    {
     formMouseExited(evt);
    }
   });
   this.addFocusListener(new java.awt.event.FocusAdapter()
   {
    public void focusGained(java.awt.event.FocusEvent evt)
    {
     formFocusGained(evt);
    }
    public void focusLost(java.awt.event.FocusEvent evt)
    {
     formFocusLost(evt);
    }
   });
  }
  private void formFocusGained(java.awt.event.FocusEvent evt)
  {
   this.setBorder(javax.swing.BorderFactory.createLineBorder(borderColor));
  }
  private void formMouseEntered(java.awt.event.MouseEvent evt)
  {
   this.setBorder(javax.swing.BorderFactory.createLineBorder(borderColor));
   this.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
  }
  private void formMouseExited(java.awt.event.MouseEvent evt)
  {
   // Hover and focus each turn the highlight on, but they clear it differently: leaving keeps the
   // highlight while the button is focused, whereas losing focus clears it even while the pointer
   // is still over the button.
   if(!hasFocus())
    this.setBorder(javax.swing.BorderFactory.createLineBorder(backColor));
   else
    this.setBorder(javax.swing.BorderFactory.createLineBorder(borderColor));
  }
  private void formFocusLost(java.awt.event.FocusEvent evt)
  {
   this.setBorder(javax.swing.BorderFactory.createLineBorder(backColor));
 }
 
 /**
  * Define una descripción para el botón
  */
 public void setDescrip(String des)
 {
  descrip=des;
 }
 
 /**
  * Devuelve la descripción del botón, o null en caso de no tener una descripción
  */
 public String getDescrip()
 {
  return descrip;
 }
 public javax.swing.JToolTip createToolTip()
 {
  javax.swing.JToolTip tip=super.createToolTip();
  if(colorToolTip!=null)
   tip.setBackground(colorToolTip);
  return tip;
 }
}
