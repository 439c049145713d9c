package com.belrador;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.border.BevelBorder;

/**
 * Clase de un botón basado en JLabel
 */
public class JLButton extends javax.swing.JLabel implements ActionListener
{
  /**
   * Holds the shortcut action from the last setConf call that passed a key code.
   */
  private ActionHotTecla listAction;
  
  /**
   * Creates a new instance of JLButton
   */
  public JLButton()
  {
    initComponents();
    // A JLabel does not take focus by default; without this, Enter and the focus border would
    // never apply.
    this.setFocusable(true);
  }
  
  /**
   * Establece la configuración del texto mostrado y las teclas asociadas al botón.
   * txt: Texto que desea mostrar, el valor será modificado añadiendo etiquetas para los subrayados.
   * actionCom: Comando de acción asociado para la acción que se ejecuta al capturar el evento de interés. Se asocia a la invocación del método doClick del botón.
   * charUnderline: Carácter existente en txt que será subrayado. Se trata de un carácter único.
   * keyCode: Código de tecla de acceso rápido para generar el evento de interés asociado a la activación del botón.
   * keyMask: Máscara de teclas adicionales para el evento de interés asociado a la activación del botón.
   */
  public void setConf(String txt,String actionCom,char charUnderline,int keyCode,int keyMask)
  {
   // txt must not be null. Only the first occurrence of charUnderline is underlined, and the match
   // is case-sensitive.
   int idx=txt.indexOf(charUnderline);
   // A keyCode of -1 skips the shortcut binding; the text is still set.
   if(keyCode!=-1)
    {
     listAction=new ActionHotTecla(actionCom,actionCom,javax.swing.KeyStroke.getKeyStroke(keyCode,keyMask));
     Object comando=listAction.getValue(AbstractAction.ACTION_COMMAND_KEY);
     KeyStroke stroke=(KeyStroke)listAction.getValue(AbstractAction.ACCELERATOR_KEY);
     // WHEN_IN_FOCUSED_WINDOW fires the shortcut while any component of the window has focus, not
     // only this label. A second call with the same actionCom replaces the earlier action in the
     // map.
     getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke,comando);
     getActionMap().put(comando,listAction);
    }
   // Example: txt "Guardar" with charUnderline 'G' gives "<html> <u>G</u>uardar</html>". Both
   // branches put a space before the text.
   if(idx!=-1)
    this.setText("<html> "+txt.substring(0,idx)+"<u>"+txt.charAt(idx)+"</u>"+txt.substring(idx+1)+"</html>");
   else
    this.setText(" "+txt);
  }
  
  /**
   * Establecido por el usuario para especificar las acciones por defecto para el botón
   * Es el método preferido para establecer las acciones por defecto
   */
  public void doClick()
  {
  }
  
  /**
   * This is the action bound to the shortcut key; it forwards to doClick so the shortcut behaves
   * like a click.
   */
  private class ActionHotTecla extends AbstractAction
  {
   public ActionHotTecla(String name,Object actionCommand,KeyStroke stroke)
   {
    putValue(NAME,name);
    putValue(ACTION_COMMAND_KEY,actionCommand);
    putValue(ACCELERATOR_KEY,stroke);
   }
   public void actionPerformed(ActionEvent actionEvent)
   { 
    doClick();
   }
  }
  private void initComponents()
  {
    this.addMouseListener(new java.awt.event.MouseAdapter()
    {
      public void mouseClicked(java.awt.event.MouseEvent evt)
      {
        formMouseClicked(evt);
      }
      public void mouseEntered(java.awt.event.MouseEvent evt)
      {
        formMouseEntered(evt);
      }
      public void mouseExited(java.awt.event.MouseEvent evt)
      {
        formMouseExited(evt);
      }
      public void mousePressed(java.awt.event.MouseEvent evt)
      {
        formMousePressed(evt);
      }
      public void mouseReleased(java.awt.event.MouseEvent evt)
      {
        formMouseReleased(evt);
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
    this.addKeyListener(new java.awt.event.KeyAdapter()
    {
      public void keyPressed(java.awt.event.KeyEvent evt)
      {
        formKeyPressed(evt);      
      }
    });
  }
  /**
   * Invocado cuando el cursor entra en este campo
   */
  private void formMouseEntered(java.awt.event.MouseEvent evt)
  {
    this.setBorder(javax.swing.BorderFactory.createBevelBorder(BevelBorder.RAISED));
    this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));  
  }
  /**
   * Invocado cuando el cursor sale de este campo
   */
  private void formMouseExited(java.awt.event.MouseEvent evt)
  {
    // The raised border stays while the label has focus, so keyboard focus remains visible after
    // the pointer leaves.
    if(!hasFocus())
      this.setBorder(null);
    else
      this.setBorder(javax.swing.BorderFactory.createBevelBorder(BevelBorder.RAISED));
  }
  /**
   * Invocado cuando se ha dado click en este campo
   */
  private void formMouseClicked(java.awt.event.MouseEvent evt)
  {
      // A click, the Enter key and the shortcut all end in doClick, which does nothing here;
      // subclasses override it to give the button its action.
      doClick();
  }

  /**
   * Invocado cuando el focus se mueve hacia este campo
   */
  private void formFocusGained(java.awt.event.FocusEvent evt)
  {
    this.setBorder(javax.swing.BorderFactory.createBevelBorder(BevelBorder.RAISED));
  }
  /**
   * Invocado cuando se sale del focus
   */
  private void formFocusLost(java.awt.event.FocusEvent evt)
  {
    this.setBorder(null);
  }
  /**
   * Invocado cuando se usa el teclado para dar la acción
   */
  private void formKeyPressed(java.awt.event.KeyEvent evt)
  {
      int tecla=evt.getKeyCode();
      // Enter reaches this only while the label has focus; the window-wide shortcut goes through
      // the input map instead.
      if(tecla==KeyEvent.VK_ENTER) doClick();
  }
  
  private void formMousePressed(java.awt.event.MouseEvent evt)
  {
    this.setBorder(javax.swing.BorderFactory.createBevelBorder(BevelBorder.LOWERED));
  }
  
  private void formMouseReleased(java.awt.event.MouseEvent evt)
  {
    this.setBorder(javax.swing.BorderFactory.createBevelBorder(BevelBorder.RAISED));
  }
  public void actionPerformed(ActionEvent e)
  {
  }
 }
