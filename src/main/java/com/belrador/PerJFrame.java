/*
 * Undecorated application window that draws its own title bar, with minimize, maximize-or-restore
 * and exit buttons and a BarCtrls on the left of the body. Dragging the title bar moves the
 * window, dragging within 3 pixels of the right or bottom edge resizes it, and double-clicking the
 * title bar toggles maximization. Moving and resizing share the pointer anchor xIni/yIni, which is
 * set on each press. xonscreen/yonscreen hold the position a move starts from, and dim and lugar
 * hold the size and position that maximiza restores.
 */
package com.belrador;

/**
 * Clase de un JFrame
 */
public class PerJFrame extends javax.swing.JFrame
{
  private int xonscreen,yonscreen,xIni,yIni;
  /**
   * dimt is the screen size; it serves both as the maximized size and as the test for the
   * maximized state while dragging.
   */
  private java.awt.Dimension dim,dimt;
  private java.awt.Point lugar;
  private boolean maximizado;
  private com.belrador.BarCtrls controles;
  private com.belrador.JLButton btnMin,btnMax,btnSalir;
  private javax.swing.JLabel lblTit;
  private javax.swing.JPanel pnlAll,pnlBtnsSis,pnlCenter,pnlNorth;
  public PerJFrame()
  {
    initComponents();
    this.setSize(600,450);
    this.setLocationRelativeTo(null);
    this.validate();
    // The fixed 600 by 450 size replaces the one pack chose, and the restore values are read after
    // centering, so the first drag and the first restore both start from the centered window.
    xonscreen=this.getLocation().x;
    yonscreen=this.getLocation().y;
    dim=this.getSize();
    lugar=this.getLocation();
    maximizado=false;
    dimt=java.awt.Toolkit.getDefaultToolkit().getScreenSize();
  }
  private void initComponents()
  {
    pnlAll=new javax.swing.JPanel();
    pnlNorth=new javax.swing.JPanel();
    pnlBtnsSis=new javax.swing.JPanel();
    lblTit=new javax.swing.JLabel();
    pnlCenter=new javax.swing.JPanel();
    controles=new com.belrador.BarCtrls();
    // JLButton calls doClick on a mouse click, on Enter while focused, and on a hot key set
    // through setConf, so overriding it ties each system button to its window action.
    btnMin=new com.belrador.JLButton()
    {
      public void doClick()
      {
        minimiza();
      }
    };
    btnMax=new com.belrador.JLButton()
    {
      public void doClick()
      {
        maximiza();
      }
    };
    btnSalir=new com.belrador.JLButton()
    {
      public void doClick()
      {
        salir();
      }
    };
    this.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
    this.setTitle("Facturador");
    // This must come before pack, because a frame that is already displayable can no longer change
    // its decoration.
    this.setUndecorated(true);
    pnlAll.setBorder(new javax.swing.border.LineBorder(java.awt.Color.GREEN,3,true));
    pnlAll.addMouseListener(new java.awt.event.MouseAdapter()
      {
      public void mousePressed(java.awt.event.MouseEvent evt)
      {
        pnlAllMousePressed(evt);
      }
      public void mouseReleased(java.awt.event.MouseEvent evt)
      {
        pnlAllMouseReleased(evt);
      }
      }
      );
  pnlAll.addMouseMotionListener(new java.awt.event.MouseMotionAdapter()
    {
      public void mouseDragged(java.awt.event.MouseEvent evt)
      {
        pnlAllMouseDragged(evt);
      }
      public void mouseMoved(java.awt.event.MouseEvent evt)
      {
        pnlAllMouseMoved(evt);
      }
    }
    );
    pnlAll.setLayout(new java.awt.BorderLayout());
    pnlNorth.setBackground(new java.awt.Color(147,238,140));
    pnlNorth.addMouseListener(new java.awt.event.MouseAdapter()
      {
      public void mouseClicked(java.awt.event.MouseEvent evt)
      {
        pnlNorthMouseClicked(evt);
      }
      public void mouseEntered(java.awt.event.MouseEvent evt)
      {
        pnlNorthMouseEntered(evt);
      }
      public void mousePressed(java.awt.event.MouseEvent evt)
      {
        pnlNorthMousePressed(evt);
      }
      public void mouseReleased(java.awt.event.MouseEvent evt)
      {
          pnlNorthMouseReleased(evt);
      }
      }
      );
   pnlNorth.addMouseMotionListener(new java.awt.event.MouseMotionAdapter()
    {
      public void mouseDragged(java.awt.event.MouseEvent evt)
      {
          pnlNorthMouseDragged(evt);
      }
      }
      );
  pnlBtnsSis.setBackground(new java.awt.Color(147,238,140));
  pnlBtnsSis.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT,3,0));
  btnMin.setText("_");
  btnMin.setToolTipText("Minimizar");
  btnMin.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
  btnMin.setPreferredSize(new java.awt.Dimension(26,24));
  pnlBtnsSis.add(btnMin);
  btnMax.setText("[ ]");
  btnMax.setToolTipText("Maximizar o restaurar");
  btnMax.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
  btnMax.setPreferredSize(new java.awt.Dimension(26,24));
  pnlBtnsSis.add(btnMax);
  btnSalir.setText("X");
  btnSalir.setToolTipText("Salir");
  btnSalir.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
  btnSalir.setPreferredSize(new java.awt.Dimension(26,24));
  pnlBtnsSis.add(btnSalir);
  lblTit.setFont(new java.awt.Font("Tahoma",java.awt.Font.BOLD,12));
    lblTit.setText("Titulo");
  javax.swing.GroupLayout pnlNorthLayout=new javax.swing.GroupLayout(pnlNorth);
  pnlNorth.setLayout(pnlNorthLayout);
  // A stretchable gap after the title pushes the 94-pixel button strip to the right edge, leaving
  // room for three 26-pixel buttons and the strip's 3-pixel gaps.
  pnlNorthLayout.setHorizontalGroup(
    pnlNorthLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
    .addGroup(pnlNorthLayout.createSequentialGroup()
      .addComponent(lblTit)
      .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED,513,Short.MAX_VALUE)
      .addComponent(pnlBtnsSis,javax.swing.GroupLayout.PREFERRED_SIZE,94,javax.swing.GroupLayout.PREFERRED_SIZE))
    );
  pnlNorthLayout.setVerticalGroup(
    pnlNorthLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
    .addComponent(lblTit,javax.swing.GroupLayout.DEFAULT_SIZE,26,Short.MAX_VALUE)
    .addComponent(pnlBtnsSis,javax.swing.GroupLayout.Alignment.TRAILING,javax.swing.GroupLayout.DEFAULT_SIZE,26,Short.MAX_VALUE)
    );
  pnlAll.add(pnlNorth,java.awt.BorderLayout.NORTH);
  pnlCenter.setBackground(new java.awt.Color(199,255,178));
  pnlCenter.setLayout(new java.awt.BorderLayout());
  pnlCenter.add(controles,java.awt.BorderLayout.WEST);
  pnlAll.add(pnlCenter,java.awt.BorderLayout.CENTER);
  getContentPane().add(pnlAll,java.awt.BorderLayout.CENTER);
  pack();
  }
  private void pnlNorthMouseDragged(java.awt.event.MouseEvent evt)
  {
   int x=evt.getXOnScreen(),y=evt.getYOnScreen(),auxx=0,auxy=0;
   // A window as large as the screen is treated as maximized and cannot be dragged.
   if(dimt.equals(this.getSize())) return;
   // Both branches yield x - xIni, so the window moves by the pointer's total travel since the
   // press: pressed at x 100 and dragged to 130 with xonscreen 50, the window goes to x 80.
   if(xIni!=x)
    {
     if(x>xIni)
      auxx=(xIni-x)*-1;
     else
      auxx=x-xIni;
    }
   if(yIni!=y)
    {
     if(y>yIni)
      auxy=(yIni-y)*-1;
     else
      auxy=y-yIni;
    }
   this.setLocation(xonscreen+auxx,yonscreen+auxy);
  }
  private void pnlNorthMousePressed(java.awt.event.MouseEvent evt)
  {
    xIni=evt.getXOnScreen();
    yIni=evt.getYOnScreen();
  }
  private void pnlNorthMouseReleased(java.awt.event.MouseEvent evt)
  {
   xonscreen=this.getLocation().x;
   yonscreen=this.getLocation().y;
   // lugar, the restore position, changes only when neither coordinate is 0, so the maximized
   // position (0, 0) is never kept as the place to restore to.
   if(this.getLocation().x!=0&&this.getLocation().y!=0)
    lugar=this.getLocation();
  }

  private void pnlAllMouseDragged(java.awt.event.MouseEvent evt)
  {
    int x=evt.getXOnScreen(),y=evt.getYOnScreen(),auxx=0,auxy=0;
    // Resizing happens only while pnlAllMouseMoved has left the resize cursor set; otherwise both
    // deltas stay 0 and setSize just reapplies the current size.
    if(x!=xIni&&this.getCursor().getType()==java.awt.Cursor.SE_RESIZE_CURSOR)
    {
      if(x>xIni)
        auxx=x-xIni;
      else
        auxx=(xIni-x)*-1;
    }
    if(y!=yIni&&this.getCursor().getType()==java.awt.Cursor.SE_RESIZE_CURSOR)
    {
      if(y>yIni)
        auxy=y-yIni;
      else
        auxy=(yIni-y)*-1;
    }
    // The delta is added to the current size, not to a size saved at the press, so the anchor must
    // move at each step: width 400, anchor 500 and pointer 520 give width 420, and the anchor
    // becomes 520. A width of 210 or less becomes 210, and a height of 35 or less becomes 35.
    auxx+=this.getSize().width;
    auxy+=this.getSize().height;
    this.setSize(auxx>210?auxx:210,auxy>35?auxy:35);
    // The anchor advances only while the pointer is more than 210 pixels right of the frame's left
    // edge, or 35 below its top edge.
    xIni=x-this.getLocation().x>210?x:xIni;
    yIni=y-this.getLocation().y>35?y:yIni;
  }
  private void pnlAllMouseMoved(java.awt.event.MouseEvent evt)
  {
    int x=evt.getX(),y=evt.getY();
    // A point within 3 pixels of the right edge, the width of pnlAll's border, gets the resize
    // cursor and skips the bottom check; with width 600, x 598 qualifies because 598 >= 597.
    if(x>=this.getSize().width-3)
    {
      this.setCursor(new java.awt.Cursor(java.awt.Cursor.SE_RESIZE_CURSOR));
      return;
    }
    else
      this.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
    if(y>=this.getSize().height-3)
      this.setCursor(new java.awt.Cursor(java.awt.Cursor.SE_RESIZE_CURSOR));
    else
      this.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
  }
  private void pnlAllMousePressed(java.awt.event.MouseEvent evt)
  {
    xIni=evt.getXOnScreen();
    yIni=evt.getYOnScreen();
  }
  private void pnlNorthMouseClicked(java.awt.event.MouseEvent evt)
  {
    if(evt.getClickCount()==2)
      maximiza();
  }
  private void pnlAllMouseReleased(java.awt.event.MouseEvent evt)
  {
    // The size at the end of a resize becomes the size that maximiza restores, unless maximized.
    if(!maximizado)
      dim=this.getSize();
  }
  private void pnlNorthMouseEntered(java.awt.event.MouseEvent evt)
  {
    this.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
  }
  public static void main(String args[])
  {
    java.awt.EventQueue.invokeLater(new Runnable()
    {
      public void run()
      {
        new PerJFrame().setVisible(true);
      }
    }
    );
  }
  public void minimiza()
  {
   this.setState(javax.swing.JFrame.ICONIFIED);
  }
  public void maximiza()
  {
   if(maximizado)
    {
     // Restoring moves xonscreen/yonscreen to the restored position, so the next title-bar drag
     // starts from it.
     this.setLocation(lugar);
     this.setSize(dim);
     maximizado=false;
     xonscreen=this.getLocation().x;
     yonscreen=this.getLocation().y;
    }
   else
    {
     // Maximizing fills the screen from the origin, and because the size then equals dimt,
     // title-bar dragging stays disabled until the window is restored.
     this.setLocation(0,0);
     this.setSize(dimt);
     maximizado=true;
     xonscreen=0;
     yonscreen=0;
    }
  }
  public void salir()
  {
   System.exit(0);
  }

}
