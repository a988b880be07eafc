/*
 * Simulates an SMS endpoint with an AWT window. The user types a text, a sender, a recipient and a
 * position, or picks a stop from a fixed list to fill the position fields. Pressing Send stores
 * the typed position under the sender number, then wraps the text in an SmsMessage and passes it
 * to whichever input mediator registered itself. One shared instance is created lazily, and
 * creating it builds and shows the window. The per-sender position map answers later lookups, with
 * a fixed default for numbers never seen.
 */
package melradex;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.HashMap;

import no.uio.ifi.pats.client.sms.SmsMessage;

public class SimpleSmsReceiver {

  // A list (2D-array) of stations along with their coordinates
  static final String holdeplasser[][] = {
    {"Advokat Dehlis plass",    "N595624", "E0104537"},
    {"Apotekergata",            "N595456", "E0104443"},
    {"Badebakken",              "N595646", "E0104542"},
    {"Bentsebrua",              "N595617", "E0104538"},
    {"Bj\u00f8lsen (i Bergensgata)",        "N595636", "E0104540"},
    {"Bussterm. Gr\u00f8nland (Tollboden)", "N595442", "E0104538"},
    {"Colletts gate",           "N595539", "E0104424"},
    {"Etterstad s\u00f8r",              "N595429", "E0104819"},
    {"Etterstad vest",          "N595427", "E0104753"},
    {"Etterstadgata",           "N595438", "E0104734"},
    {"Etterstadkroken",         "N595437", "E0104818"},
    {"Galgeberg (i Str\u00f8msveien)",      "N595430", "E0104701"},
    {"Gr\u00f8nlands torg (i T\u00f8yenbekken)",   "N595443", "E0104548"},
    {"Harald H\u00e5rdr\u00e5des plass",     "N595429", "E0104626"},
    {"Helsfyr (i Etterstadsletta)",        "N595445", "E0104807"},
    {"Jernbanetorget T (Biskop Gunn.gt)",  "N595445", "E0104512"},
    {"Lindern",                 "N595606", "E0104443"},
    {"Lovisenberg",             "N595552", "E0104439"},
    {"Nordahl Bruns gate (i Oslo)", "N595509", "E0104442"},
    {"Nydalen T [ buss]",       "N595659", "E0104607"},
    {"Oslo gate",               "N595432", "E0104615"},
    {"Politihuset",             "N595439", "E0104609"},
    {"Sagene (i Kierschowsgt)", "N595617", "E0104510"},
    {"St. Hanshaugen (v/ Markus krk)", "N595528", "E0104428"},
    {"Stensberggata",           "N595521", "E0104434"},
    {"Stortorvet (ved Glasmagasinet)", "N595448", "E0104448"},
    {"Stuertskolen",            "N595435", "E0104746"},
    {"Tannlegeh\u00f8yskolen",          "N595601", "E0104437"},
    {"T\u00f8yengata",                  "N595446", "E0104556"},
    {"V\u00e5lerenga",                  "N595434", "E0104720"}
  };    

  /**
   * Lazily created single instance handed out by getSimpleSmsReceiver.
   */
  private static SimpleSmsReceiver ref;

  // GUI components
  TextField tfMessage, tfFrom, tfTo, tfPosLen, tfPosBred;
  TextArea taLog;

  // associated incoming mediator
  private SmsInputMediator inputMediator;

  // Keeps track of user locations
  private HashMap userLocations = new HashMap();

  // list of stations
  Choice hpList;

  /**
   * Private, so instances come only from getSimpleSmsReceiver, and construction opens the window
   * at once.
   */
  private SimpleSmsReceiver(){
    makeGUI();
  }

  private void makeGUI() {
    Debug.println("making GUI");
    Frame f = new Frame("test");
    f.setLayout(new BorderLayout());

    Panel pTop = new Panel();
    pTop.setLayout(new BorderLayout());
    f.add(pTop, BorderLayout.NORTH);

    Panel pTopLine1 = new Panel();
    pTopLine1.setLayout(new FlowLayout(FlowLayout.LEFT));
    Panel pTopLine2 = new Panel();
    pTopLine2.setLayout(new FlowLayout(FlowLayout.LEFT));
    pTop.add(pTopLine1, BorderLayout.NORTH);
    pTop.add(pTopLine2, BorderLayout.SOUTH);
	
    // Message and connections
    pTopLine1.add(new Label("Enter SMS"));
    tfMessage = new TextField("join eventType 30", 20);
    pTopLine1.add(tfMessage);
    pTopLine1.add(new Label("From"));
    pTopLine1.add(tfFrom = new TextField("99999999", 10));
    pTopLine1.add(new Label("To"));
    pTopLine1.add(tfTo = new TextField("2034", 8));

    // Position
    pTopLine2.add(new Label("PosLen"));
    // These initial strings equal the default from getUserPos, so an untouched form and an unknown
    // sender report the same position.
    pTopLine2.add(tfPosLen = new TextField("E0103748", 8));
    pTopLine2.add(new Label("PosBred"));
    pTopLine2.add(tfPosBred = new TextField("N595405", 8));
    
    hpList = new Choice();
    // Entries are added in table order, so a selected index points straight back to the same row
    // of holdeplasser.
    for (int i = 0; i < holdeplasser.length; i++) 
      hpList.add(holdeplasser[i][0]);
    // One listener object serves both the station choice and the Send button.
    SimpleListener simpleListener = new SimpleListener(this);
    hpList.addItemListener(simpleListener);
    pTopLine2.add(hpList);

    Button b = new Button("Send");
    b.addActionListener(simpleListener);
    pTopLine2.add(b);

    f.add(taLog = new TextArea(5, 40), BorderLayout.CENTER);

    f.pack();
    f.setVisible(true);
    Debug.println("GUI made");
  }
  
  public static SimpleSmsReceiver getSimpleSmsReceiver(){
    // The first call builds and shows the window, and later calls return that same object.
    if (ref == null)
      ref = new SimpleSmsReceiver();
    return ref;
  }
  
  // Convenience methods for accessing the component values

  public String getFrom() { return tfFrom.getText(); }

  public String getTo() { return tfTo.getText(); }

  public MyPosition getPos() { 
    return new MyPosition(tfPosLen.getText(), tfPosBred.getText());
  }

  public MyPosition getUserPos(String user) {
    // Returns the position stored for this sender by an earlier Send, or a new default position
    // for any other key.
    if (userLocations.containsKey(user))
      return (MyPosition) userLocations.get(user);
    
    return new MyPosition("E0103748", "N595405");
  }

  public void setUserLocation(String user, MyPosition pos){
    // A later Send from the same number replaces the earlier entry.
    userLocations.put(user, pos);
  }

  // Set the associated input mediator
  public void setSmsReceiverMessageListener(SmsInputMediator mediator){
    inputMediator = mediator;
  }

  // Pass the message on to the associated input mediator
  public void send(SmsMessage msg) {
    Debug.println("SimpleSmsReceiver.send to inputMediator: "+msg);
    // A mediator must be registered first through setSmsReceiverMessageListener, because with none
    // set this call throws NullPointerException.
    inputMediator.onMessage(msg);
  }

  /**
   * Handles both the Send button and the station choice, and reaches the form through its receiver
   * field.
   */
  class SimpleListener implements ActionListener, ItemListener{
    private SimpleSmsReceiver receiver;

    public SimpleListener(SimpleSmsReceiver owner){
      receiver = owner;
    }

    public void actionPerformed(ActionEvent e) {
      String msg = receiver.tfMessage.getText();
      // The position is stored before sending, so the sender's current coordinates are already in
      // the map when the message reaches the mediator.
      receiver.setUserLocation(receiver.getFrom(), receiver.getPos());
      // SmsMessage takes text, then to, then from, the same order the Sms wrapper's constructor
      // uses.
      receiver.send(new SmsMessage(msg, receiver.getTo(), receiver.getFrom()));
    }

    // ItemListener interface
    public void itemStateChanged(ItemEvent e){
      // which station is selected
      int idx = receiver.hpList.getSelectedIndex();
      // getSelectedIndex gives -1 when nothing is selected, and returning early keeps that value
      // from indexing the table.
      if (idx == -1) return;
      // change GUI
      receiver.tfPosBred.setText(holdeplasser[idx][1]);
      receiver.tfPosLen.setText(holdeplasser[idx][2]);
    }
  }
}
