/*
 * Renames a patron's id within the library of the current login. The user types the current id and
 * the new id, and the edit button starts one manual transaction. Inside it the patron row is
 * copied under the new id, each listed id column in other tables is pointed at the new id, and the
 * old patron row is deleted. The constructor builds the form through initComponents, whose
 * listeners chain the controls: Enter in the first field moves to the second, Enter in the second
 * presses the edit button, and the close button goes through the cancel button. Results are
 * reported in one dark red message label rather than in dialogs, and the connection taken for an
 * edit is closed in a finally block.
 */
package reports.utility;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.sql.BatchUpdateException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import reports.utility.database.ConnectionPoolFactory;

/**
 * A Swing internal frame that keeps its widgets in fields so the handlers below can read the two
 * id fields and write to the message label. It keeps no other state between edits, so each press
 * of the edit button works only from what is typed at that moment.
 */
public class ForceEditPatronIdIF extends JInternalFrame{

	
	/**
	 * Bordered grid panel holding the two id labels and their fields. It is the first of the three
	 * panels stacked in the content pane.
	 */
	private JPanel jPanel1;
	private JLabel jLabel1;
	/**
	 * Field for the id the patron has now. Enter here only moves focus to the new-id field.
	 */
	private JTextField jTextField1;
	private JLabel jLabel2;
	/**
	 * Field for the id the patron should get. Enter here presses the edit button, so typing both
	 * ids and pressing Enter twice runs the edit.
	 */
	private JTextField jTextField2;
	/**
	 * Middle panel, holding only the message label.
	 */
	private JPanel jPanel2;
	/**
	 * Reports each result of an edit: missing input, unknown current id, new id already taken,
	 * success, or an exception.
	 */
	private JLabel lbMessage;
	
	/**
	 * Bottom panel for the three buttons, which JPanel's default flow layout places left to right
	 * in the order added.
	 */
	private JPanel jPanel3;
	/**
	 * Runs the rename in jButton1ActionPerformed. It is also clicked programmatically when Enter
	 * is pressed in the new-id field.
	 */
	private JButton jButton1;
	/**
	 * Clears both fields and the message. The close button clicks it too, so a hidden frame shows
	 * empty when it is made visible again.
	 */
	private JButton jButton2;
	/**
	 * Clears the form through the cancel button, then hides the frame.
	 */
	private JButton jButton3;

	
	
	/**
	 * Building the form here means every instance is ready to show. No database access happens
	 * until the edit button is pressed.
	 */
	public ForceEditPatronIdIF(){
	
		
		initComponents();
		// Because this runs after the pack inside initComponents, the fixed 405 by 306 pixel size
		// replaces the packed size.
		setSize(405,306);
		
	}
	
	/** This method is called from within the constructor
	 * to initialize the internal frame
	 */
	private void initComponents() {
		// All widgets are created first and then configured in on-screen order: fields panel,
		// message panel, button panel.
		jPanel1 = new JPanel();
		jLabel1 = new JLabel();
		jTextField1 = new JTextField();
		jLabel2 = new JLabel();
		jTextField2 = new JTextField();
		jPanel2 = new JPanel();
		lbMessage = new JLabel();
		jPanel3 = new JPanel();
		jButton1 = new JButton();
		jButton2 = new JButton();
		jButton3 = new JButton();

		// Lets the user close, iconify, maximize and resize the frame from its title bar.
		setClosable(true);
		setIconifiable(true);
		setMaximizable(true);
		setResizable(true);
		setTitle("Force Edit Patron Id");
		// A page-axis box layout stacks the three panels top to bottom in the order they are added
		// to the content pane.
		getContentPane().setLayout(new javax.swing.BoxLayout(getContentPane(),BoxLayout.PAGE_AXIS));

		jPanel1.setBorder(BorderFactory.createEtchedBorder());
		jPanel1.setLayout(new java.awt.GridBagLayout());

		jLabel1.setText("Current PatronId");
		// This constraint object leaves gridx and gridy at RELATIVE, so the first label lands in
		// the first cell of row 0.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		
		
		// Anchoring to the line end right-aligns the label against the field beside it.
		gridBagConstraints.anchor = GridBagConstraints.LINE_END;
		jPanel1.add(jLabel1, gridBagConstraints);

		// Fifteen columns sets the preferred width of the field, which pack and the grid layout
		// use for sizing.
		jTextField1.setColumns(15);
		jTextField1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jTextField1ActionPerformed(evt);
			}
		});

		// Fresh default constraints keep the position RELATIVE, which puts this field just right
		// of the label in the same row, column 1.
		jPanel1.add(jTextField1, new java.awt.GridBagConstraints());

		jLabel2.setText("Change to Patron Id");
		gridBagConstraints = new GridBagConstraints();
		
	
		// Explicit cell (0,1) puts the second label under the first, and line-end anchoring keeps
		// the two labels aligned.
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.LINE_END;
		
		jPanel1.add(jLabel2, gridBagConstraints);

		jTextField2.setColumns(15);
		jTextField2.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jTextField2ActionPerformed(evt);
			}
		});

		// The new-id field goes into cell (1,1), directly below the current-id field.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		jPanel1.add(jTextField2, gridBagConstraints);

		getContentPane().add(jPanel1);

		// Every message, including the success message, is drawn in dark red (RGB 170, 0, 0).
		lbMessage.setForeground(new Color(170, 0, 0));
	
		// The label starts empty, so this panel shows nothing until the first message is set.
		jPanel2.add(lbMessage);

		getContentPane().add(jPanel2);

		// The three buttons get the mnemonics o, a and e so they can be pressed from the keyboard.
		jButton1.setMnemonic('o');
		jButton1.setText("Edit Patron Id");
		jButton1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton1ActionPerformed(evt);
			}
		});

		jPanel3.add(jButton1);

		jButton2.setMnemonic('a');
		jButton2.setText("Cancel");
		jButton2.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton2ActionPerformed(evt);
			}
		});

		jPanel3.add(jButton2);

		jButton3.setMnemonic('e');
		jButton3.setText("Close");
		jButton3.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton3ActionPerformed(evt);
			}
		});

		jPanel3.add(jButton3);

		// The button panel is added last, so it sits at the bottom of the box layout.
		getContentPane().add(jPanel3);

		// Sizes the frame to its preferred layout; the constructor then overrides this with a
		// fixed size.
		pack();
	}
	
	/**
	 * Works in three stages. It checks that both ids are given, then runs a count query to check
	 * that the new id is unused in the login library. Finally it runs one JDBC batch inside a
	 * manual transaction: an insert-select copy, 181 update statements and a delete. The outcome
	 * is written to lbMessage, and the fields are cleared only on success.
	 */
	private void jButton1ActionPerformed(ActionEvent evt) { 
		// Blank or whitespace-only input in either field stops here, with no database access. The
		// trim is used only for this test, so the ids used below keep any surrounding spaces: for
		// example, " P1" is looked up as " P1", not "P1".
		if(jTextField1.getText().trim().equals("") || jTextField2.getText().trim().equals("")){
			lbMessage.setText("Please enter Current Patron Id and New Patron Id");
			return;
		}
		// single quotes are doubled so the ids are safe inside SQL string literals
		String oldPatronId = jTextField1.getText().replace("'", "''");
		// For example, O'Neil becomes O''Neil, which the database reads back inside the quoted
		// literal as O'Neil. The messages set below show the doubled form.
		String newpatronId = jTextField2.getText().replace("'", "''");
		
		//check to make sure there is no record with the new patron id
		Connection con = ConnectionPoolFactory.getInstance().getConnectionPool().getConnection();
		// The login library id limits every query in this method. The same patron id in another
		// library is neither checked for clashes nor changed.
		String libraryId= StaticValues.getInstance().getLoginLibraryId();
		
		// All database work sits in this try, so the finally block closes the connection on every
		// path inside it, including the early return when the current id is not found.
		try{
			Statement stat = con.createStatement();
			// The count is limited to the login library, so an id used only in another library
			// counts as free.
			ResultSet rs = stat.executeQuery("select count(*) from patron where patron_id='"+newpatronId + "' and library_id='"+libraryId +"'");
			
			int count =0;
			// count(*) yields one row. The loop reads it, and count stays 0 if no row comes back.
			while(rs.next()){
				count = rs.getInt(1);
			}
			
			// stat is reassigned to a new statement below, so the check statement and its result
			// set are closed first.
			rs.close();
			stat.close();
			
			// Only a new id that is not in use goes ahead; otherwise the else branch reports the
			// clash and changes nothing.
			if(count==0){
				//copy the patron under the new id, repoint all references, then delete the old patron, in one transaction
				con.setAutoCommit(false);
				// A fresh statement collects the whole batch, and its statements run in the order
				// they are added.
				stat = con.createStatement();
				
				// This copy must stay the first statement added, because the check after
				// executeBatch reads index 0 as the number of patron rows copied. library_id is
				// taken from the source row, only patron_id is replaced by the new id, and every
				// other listed column is carried over unchanged.
				stat.addBatch("insert into patron (library_id,   patron_id,   patron_category_id,   isonline, owns, created_on, other_library_patron_id, library_patron_id, patron_type, dept_id, fname, mname, lname, address1, address2, city, state, country, pin, phone1, phone2, fax, email, paddress1, paddress2, pcity, pstate, pcountry, ppin,  pphone1,  pphone2,  pfax,  pemail,  membership_start_date,  membership_expiry_date,  delinquency_reason,  comm_email,  comm_instant_msg,  comm_print,  entry_date,  user_password,  course_id,  status,  send_to_address,  custom,  privilege ) select library_id,'"+newpatronId+"',patron_category_id,   isonline, owns, created_on, other_library_patron_id, library_patron_id, patron_type, dept_id, fname, mname, lname, address1, address2, city, state, country, pin, phone1, phone2, fax, email, paddress1, paddress2, pcity, pstate, pcountry, ppin,  pphone1,  pphone2,  pfax,  pemail,  membership_start_date,  membership_expiry_date,  delinquency_reason,  comm_email,  comm_instant_msg,  comm_print,  entry_date,  user_password,  course_id,  status,  send_to_address,  custom,  privilege from patron where patron_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				// From here on, each update moves one id column of one table from the old id to
				// the new id. Each is limited by the library column paired with that id column,
				// such as library_id, patron_library_id, entry_library_id or approvers_library_id.
				// A table with no matching row reports an update count of zero, and the batch goes
				// on.
				stat.addBatch("update cat_feedback set patron_id='"+newpatronId+"' where patron_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update opac_session set patron_id='"+newpatronId+"' where patron_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update cir_subject_interest_geo_name set patron_id='"+newpatronId+"' where patron_id='"+oldPatronId+"' and patron_library_id='"+libraryId+"'");
				stat.addBatch("update acq_request_patron set patron_id='"+newpatronId+"' where patron_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				// The *_af tables keep the id in approvers_patron_id, paired with
				// approvers_library_id rather than library_id.
				stat.addBatch("update personal_name_af set approvers_patron_id='"+newpatronId+"' where approvers_patron_id='"+oldPatronId+"' and approvers_library_id='"+libraryId+"'");
				// Here the id column is entry_id, but the library filter is
				// subscription_library_id, the column that belongs with it in this table.
				stat.addBatch("update sm_satellite_registration set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and subscription_library_id='"+libraryId+"'");
				stat.addBatch("update cir_weedout set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update relator set owner='"+newpatronId+"' where owner='"+oldPatronId+"' and library_id='"+libraryId+"'");
				// cir_transaction holds the id in several columns: checkin_id, checkout_id,
				// recall_id and patron_id. Each column gets its own statement, because an update
				// only rewrites the column it names.
				stat.addBatch("update cir_transaction set checkin_id='"+newpatronId+"' where checkin_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update cir_subject_interest_peronal_name set patron_id='"+newpatronId+"' where patron_id='"+oldPatronId+"' and patron_library_id='"+libraryId+"'");
				stat.addBatch("update uniform_title_af set approvers_patron_id='"+newpatronId+"' where approvers_patron_id='"+oldPatronId+"' and approvers_library_id='"+libraryId+"'");
				// discussion has two id and library pairs, to_patron_id with to_library_id and
				// src_patron_id with src_library_id, so it needs two statements.
				stat.addBatch("update discussion set to_patron_id='"+newpatronId+"' where to_patron_id='"+oldPatronId+"' and to_library_id='"+libraryId+"'");
				stat.addBatch("update discussion set src_patron_id='"+newpatronId+"' where src_patron_id='"+oldPatronId+"' and src_library_id='"+libraryId+"'");
				stat.addBatch("update da_document_category set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update cir_transaction set recall_id='"+newpatronId+"' where recall_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update cir_transaction_fine set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update acc_budget_head set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update curriculum_area set owner='"+newpatronId+"' where owner='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update tags set patron_id='"+newpatronId+"' where patron_id='"+oldPatronId+"' and patron_library_id='"+libraryId+"'");
				stat.addBatch("update cir_transaction_renewal set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and entry_library_id='"+libraryId+"'");
				stat.addBatch("update sm_subscription_family set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and subscription_library_id='"+libraryId+"'");
				stat.addBatch("update sm_claim_index_title set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update da_quick_user_permissions set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update subuniformtitle_af set approvers_patron_id='"+newpatronId+"' where approvers_patron_id='"+oldPatronId+"' and approvers_library_id='"+libraryId+"'");
				stat.addBatch("update adm_co_vendor set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update cir_subject_interest_geo_name set patron_id='"+newpatronId+"' where patron_id='"+oldPatronId+"' and patron_library_id='"+libraryId+"'");
				stat.addBatch("update general_setup_pmt set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update sm_subscription set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				// inter_library_loan is handled column by column as well: request_entry_id,
				// patron_id, approved_id, checked_out_by, item_received_by, ill_print_by,
				// dispatched_by and checked_in_by.
				stat.addBatch("update inter_library_loan set request_entry_id='"+newpatronId+"' where request_entry_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update cir_transaction set recall_id='"+newpatronId+"' where recall_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update sm_registration set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update sm_subscription_budget set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and entry_library_id='"+libraryId+"'");
				stat.addBatch("update patron_sdi set patron_id='"+newpatronId+"' where patron_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update dept set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update cat_serial_holdings set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and entry_library_id='"+libraryId+"'");
				stat.addBatch("update location set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and entry_library_id='"+libraryId+"'");
				stat.addBatch("update subtopic_af set approvers_patron_id='"+newpatronId+"' where approvers_patron_id='"+oldPatronId+"' and approvers_library_id='"+libraryId+"'");
				stat.addBatch("update saved_queries set patron_id='"+newpatronId+"' where patron_id='"+oldPatronId+"' and patron_library_id='"+libraryId+"'");
				stat.addBatch("update acc_budget_source set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and entry_library_id='"+libraryId+"'");
				stat.addBatch("update cir_subject_interest_meeting_name set patron_id='"+newpatronId+"' where patron_id='"+oldPatronId+"' and patron_library_id='"+libraryId+"'");
				stat.addBatch("update visitor_log set patron_id='"+newpatronId+"' where patron_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update adm_co_publisher set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and entry_library_id='"+libraryId+"'");
				stat.addBatch("update adm_co_publisher set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and entry_library_id='"+libraryId+"'");
				stat.addBatch("update adm_form_letter set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and entry_library_id='"+libraryId+"'");
				stat.addBatch("update sm_vendor_order set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update deleted_cataloguerecords set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and entry_library_id='"+libraryId+"'");
				stat.addBatch("update document set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and entry_library_id='"+libraryId+"'");
				stat.addBatch("update adm_co_holiday set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and entry_library_id='"+libraryId+"'");
				stat.addBatch("update adm_co_publisher set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and entry_library_id='"+libraryId+"'");
				stat.addBatch("update adm_co_publisher set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and entry_library_id='"+libraryId+"'");
				stat.addBatch("update adm_co_publisher set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and entry_library_id='"+libraryId+"'");
				stat.addBatch("update adm_co_publisher set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and entry_library_id='"+libraryId+"'");
				stat.addBatch("update adm_co_publisher set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and entry_library_id='"+libraryId+"'");
				stat.addBatch("update adm_co_publisher set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and entry_library_id='"+libraryId+"'");
				stat.addBatch("update acq_requests_in_quotation set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and request_library_id='"+libraryId+"'");
				stat.addBatch("update adm_co_publisher set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and entry_library_id='"+libraryId+"'");
				stat.addBatch("update adm_co_publisher set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and entry_library_id='"+libraryId+"'");
				stat.addBatch("update adm_co_publisher set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and entry_library_id='"+libraryId+"'");
				stat.addBatch("update cir_transaction_renewal set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and entry_library_id='"+libraryId+"'");
				stat.addBatch("update adm_co_publisher set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and entry_library_id='"+libraryId+"'");
				stat.addBatch("update mail_recipent set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update general_setup_pmt set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update cir_weedout_material set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and entry_library_id='"+libraryId+"'");
				stat.addBatch("update acc_depositary_account set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update sm_satellite_index_title set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and index_title_library_id='"+libraryId+"'");
				stat.addBatch("update lost_item_history set patron_id='"+newpatronId+"' where patron_id='"+oldPatronId+"' and patron_library_id='"+libraryId+"'");
				stat.addBatch("update adm_co_publisher set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and entry_library_id='"+libraryId+"'");
				stat.addBatch("update adm_co_publisher set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and entry_library_id='"+libraryId+"'");
				stat.addBatch("update adm_co_publisher set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and entry_library_id='"+libraryId+"'");
				stat.addBatch("update form_letter_format set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update adm_co_publisher set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and entry_library_id='"+libraryId+"'");
				stat.addBatch("update adm_co_publisher set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and entry_library_id='"+libraryId+"'");
				stat.addBatch("update adm_co_publisher set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and entry_library_id='"+libraryId+"'");
				stat.addBatch("update adm_co_publisher set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and entry_library_id='"+libraryId+"'");
				stat.addBatch("update adm_co_publisher set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and entry_library_id='"+libraryId+"'");
				stat.addBatch("update adm_co_publisher set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and entry_library_id='"+libraryId+"'");
				stat.addBatch("update favourites set patron_id='"+newpatronId+"' where patron_id='"+oldPatronId+"' and patron_library_id='"+libraryId+"'");
				stat.addBatch("update cir_transaction set checkin_id='"+newpatronId+"' where checkin_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update acc_fiscal_year set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update cir_co_bind_price set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update cir_subject_interest_corporate set patron_id='"+newpatronId+"' where patron_id='"+oldPatronId+"' and patron_library_id='"+libraryId+"'");
				stat.addBatch("update enum_chrono_holdings set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and entry_library_id='"+libraryId+"'");
				stat.addBatch("update cir_co_binder set enrty_id='"+newpatronId+"' where enrty_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update subgeoname_af set approvers_patron_id='"+newpatronId+"' where approvers_patron_id='"+oldPatronId+"' and approvers_library_id='"+libraryId+"'");
				stat.addBatch("update cir_transaction set checkout_id='"+newpatronId+"' where checkout_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update inter_library_loan set patron_id='"+newpatronId+"' where patron_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update cir_co_fines set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update cir_transaction set checkout_id='"+newpatronId+"' where checkout_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update general_setup_pmt set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update sm_subscription_invoice set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and subscription_library_id='"+libraryId+"'");
				stat.addBatch("update user_catalogue_record set patron_id='"+newpatronId+"' where patron_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update cir_subject_interest_peronal_name set patron_id='"+newpatronId+"' where patron_id='"+oldPatronId+"' and patron_library_id='"+libraryId+"'");
				stat.addBatch("update cat_serial set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and entry_library_id='"+libraryId+"'");
				stat.addBatch("update cir_subject_interest_topic_name set patron_id='"+newpatronId+"' where patron_id='"+oldPatronId+"' and patron_library_id='"+libraryId+"'");
				stat.addBatch("update taget_audience set patron_id='"+newpatronId+"' where patron_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update cir_co_bind_types set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update sm_index_title set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				// dept stores the id both as entry_id and as hod_id, and each column is updated by
				// its own statement filtered on library_id.
				stat.addBatch("update dept set hod_id='"+newpatronId+"' where hod_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				// user_catalogue_record also stores the id in approve_id, besides patron_id.
				stat.addBatch("update user_catalogue_record set approve_id='"+newpatronId+"' where approve_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update subpersonalname_af set approvers_patron_id='"+newpatronId+"' where approvers_patron_id='"+oldPatronId+"' and approvers_library_id='"+libraryId+"'");
				stat.addBatch("update cir_co_bind_price set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update corporate_name_af set approvers_patron_id='"+newpatronId+"' where approvers_patron_id='"+oldPatronId+"' and approvers_library_id='"+libraryId+"'");
				stat.addBatch("update sm_prediction set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update cir_subject_interest_meeting_name set patron_id='"+newpatronId+"' where patron_id='"+oldPatronId+"' and patron_library_id='"+libraryId+"'");
				stat.addBatch("update adm_co_approval_commitee set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				// In this statement the filter is approving_authority_lib_id, the library column
				// paired with approving_authority_id, not the table's general library column.
				stat.addBatch("update cir_weedout_material set approving_authority_id='"+newpatronId+"' where approving_authority_id='"+oldPatronId+"' and approving_authority_lib_id='"+libraryId+"'");
				stat.addBatch("update acq_on_approval_authorities set member_id='"+newpatronId+"' where member_id='"+oldPatronId+"' and member_library_id='"+libraryId+"'");
				stat.addBatch("update cir_subject_interest_corporate set patron_id='"+newpatronId+"' where patron_id='"+oldPatronId+"' and patron_library_id='"+libraryId+"'");
				stat.addBatch("update acq_order set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update visitor_log set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update acc_budget_source set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update acq_request_am set approval_id='"+newpatronId+"' where approval_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update catalogue_sublocation set acquisitions_head='"+newpatronId+"' where acquisitions_head='"+oldPatronId+"' and library_id='"+libraryId+"'");
				// adm_co_approval_commitee pairs member_id with member_library_id, separately from
				// its entry_id and library_id pair.
				stat.addBatch("update adm_co_approval_commitee set member_id='"+newpatronId+"' where member_id='"+oldPatronId+"' and member_library_id='"+libraryId+"'");
				stat.addBatch("update cir_co_binder set enrty_id='"+newpatronId+"' where enrty_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update da_user_groups set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update cir_transaction_fine set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				// patron_id in cir_transaction is matched on patron_library_id, whereas the role
				// columns checkin_id, checkout_id and recall_id are matched on library_id.
				stat.addBatch("update cir_transaction set patron_id='"+newpatronId+"' where patron_id='"+oldPatronId+"' and patron_library_id='"+libraryId+"'");
				stat.addBatch("update cir_reservation set patron_id='"+newpatronId+"' where patron_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update cir_transaction set recall_id='"+newpatronId+"' where recall_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update inter_library_loan set approved_id='"+newpatronId+"' where approved_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update discussion_thread set patron_id='"+newpatronId+"' where patron_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update library_debit_voucher_config set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update acc_library_budget set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update library_debit_voucher set patron_id='"+newpatronId+"' where patron_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				// library_creation names its pair ownerpatronid and ownerlibraryid.
				stat.addBatch("update library_creation set ownerpatronid='"+newpatronId+"' where ownerpatronid='"+oldPatronId+"' and ownerlibraryid='"+libraryId+"'");
				stat.addBatch("update inter_library_loan set checked_out_by='"+newpatronId+"' where checked_out_by='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update user_profile set patron_id='"+newpatronId+"' where patron_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update sm_co_bind_price set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update inter_library_loan set item_received_by='"+newpatronId+"' where item_received_by='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update acc_credit_note set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update adm_co_publisher set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and entry_library_id='"+libraryId+"'");
				stat.addBatch("update cir_subject_interest_corporate set patron_id='"+newpatronId+"' where patron_id='"+oldPatronId+"' and patron_library_id='"+libraryId+"'");
				stat.addBatch("update cir_privilage_matrix set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update taget_audience set patron_id='"+newpatronId+"' where patron_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update submeetingname_af set approvers_patron_id='"+newpatronId+"' where approvers_patron_id='"+oldPatronId+"' and approvers_library_id='"+libraryId+"'");
				stat.addBatch("update cir_subject_interest_geo_name set patron_id='"+newpatronId+"' where patron_id='"+oldPatronId+"' and patron_library_id='"+libraryId+"'");
				stat.addBatch("update cir_transaction set checkin_id='"+newpatronId+"' where checkin_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update mail_sender set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update acc_budget_head set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update ref_material_transaction set patron_id='"+newpatronId+"' where patron_id='"+oldPatronId+"' and patron_library_id='"+libraryId+"'");
				stat.addBatch("update cir_transaction_fine set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update cir_subject_interest_topic_name set patron_id='"+newpatronId+"' where patron_id='"+oldPatronId+"' and patron_library_id='"+libraryId+"'");
				stat.addBatch("update cir_weedout set approval_id='"+newpatronId+"' where approval_id='"+oldPatronId+"' and approval_library_id='"+libraryId+"'");
				stat.addBatch("update cir_privilage_matrix set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update reviews set patron_id='"+newpatronId+"' where patron_id='"+oldPatronId+"' and patron_library_id='"+libraryId+"'");
				stat.addBatch("update inter_library_loan set ill_print_by='"+newpatronId+"' where ill_print_by='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update acc_budget_approval set patron_id='"+newpatronId+"' where patron_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update acq_on_approval_authorities set approval_id='"+newpatronId+"' where approval_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update cir_subject_interest_meeting_name set patron_id='"+newpatronId+"' where patron_id='"+oldPatronId+"' and patron_library_id='"+libraryId+"'");
				stat.addBatch("update inter_library_loan set dispatched_by='"+newpatronId+"' where dispatched_by='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update auto_number_generation set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and entry_library_id='"+libraryId+"'");
				stat.addBatch("update cir_subject_interest_topic_name set patron_id='"+newpatronId+"' where patron_id='"+oldPatronId+"' and patron_library_id='"+libraryId+"'");
				stat.addBatch("update cir_co_bind_types set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update newsletter set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update cat_volume set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and entry_library_id='"+libraryId+"'");
				stat.addBatch("update sm_binder_order set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update relator set owner='"+newpatronId+"' where owner='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update cir_transaction set checkout_id='"+newpatronId+"' where checkout_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update cir_co_fines set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update acq_claim set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update cir_subject_interest_peronal_name set patron_id='"+newpatronId+"' where patron_id='"+oldPatronId+"' and patron_library_id='"+libraryId+"'");
				stat.addBatch("update request_checkout set patron_id='"+newpatronId+"' where patron_id='"+oldPatronId+"' and libary_id='"+libraryId+"'");
				stat.addBatch("update ref_material_transaction set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and entry_library_id='"+libraryId+"'");
				stat.addBatch("update acc_foriegn_exchange set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update sm_claim_issue set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update meeting_name_af set approvers_patron_id='"+newpatronId+"' where approvers_patron_id='"+oldPatronId+"' and approvers_library_id='"+libraryId+"'");
				stat.addBatch("update cat_feedback set approve_id='"+newpatronId+"' where approve_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update subcorporatename_af set approvers_patron_id='"+newpatronId+"' where approvers_patron_id='"+oldPatronId+"' and approvers_library_id='"+libraryId+"'");
				stat.addBatch("update series_name_af set approvers_patron_id='"+newpatronId+"' where approvers_patron_id='"+oldPatronId+"' and approvers_library_id='"+libraryId+"'");
				stat.addBatch("update curriculum_area set owner='"+newpatronId+"' where owner='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update serials_routing_list set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update sm_vendor_order set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update inter_library_loan set checked_in_by='"+newpatronId+"' where checked_in_by='"+oldPatronId+"' and library_id='"+libraryId+"'");
				// general_setup_pmt also stores the id in finance_dept_patron_id, besides
				// entry_id.
				stat.addBatch("update general_setup_pmt set finance_dept_patron_id='"+newpatronId+"' where finance_dept_patron_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update acc_credit_note_transaction set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update cir_transaction_renewal set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and entry_library_id='"+libraryId+"'");
				stat.addBatch("update acc_foriegn_exchange set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update acc_depositary_account_transaction set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				stat.addBatch("update library_debit_voucher set entry_id='"+newpatronId+"' where entry_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				// department keys the id on owner, paired with library_id.
				stat.addBatch("update department set owner='"+newpatronId+"' where owner='"+oldPatronId+"' and library_id='"+libraryId+"'");
				
				// The delete is added last, so it runs after the copy and every repointing update
				// in the batch. The old row is removed only once the new row exists, and only in
				// the login library.
				stat.addBatch("delete from patron where patron_id='"+oldPatronId+"' and library_id='"+libraryId+"'");
				// This inner try makes any failure during the batch or the commit roll back the
				// whole transaction before the exception reaches the outer handlers.
				try{
					// executeBatch returns one update count per statement, in order, and index 0
					// belongs to the insert-select. For example, if the current id X9 has no
					// patron row in this library, the counts start with 0. The updates and delete
					// that matched nothing are then discarded by the rollback below.
					if(stat.executeBatch()[0]==0){
						//the current patron id is not in this library, so nothing was copied
						con.rollback();
						stat.close();
						lbMessage.setText("Patron Id "+ oldPatronId + " is not present in the database");
						return;
					}
					// Commit makes the copy, every repointing update and the delete take effect
					// together.
					con.commit();
				}catch(SQLException e){
					// Rolling back first leaves the tables as they were before the edit. The
					// rethrown exception then reaches the BatchUpdateException or general handler
					// below.
					con.rollback();
					throw e;
				}
				// Reached only after a successful commit.
				stat.close();
				
				lbMessage.setText("Successfully changed "+ oldPatronId + " to " + newpatronId );
				// Clearing both fields and focusing the current-id field sets the form up for
				// another rename without reopening the frame.
				jTextField1.setText("");
				jTextField2.setText("");
				jTextField1.requestFocus();
			}else{
				// The new id already belongs to a patron in this library. Focus returns to the
				// new-id field with its text selected, so typing replaces it.
				lbMessage.setText("Patron Id "+ newpatronId + " is already present in the database");
				jTextField2.requestFocus();
				jTextField2.selectAll();
				
			}
			
		}catch (BatchUpdateException e){
			// When the driver chains a further exception to the batch exception, that one is
			// printed instead of the batch exception itself.
			SQLException next = e.getNextException();
			if(next != null){
				next.printStackTrace();
			}else{
				e.printStackTrace();
			}
			// The user sees only a generic message; the details go to standard error through the
			// printed stack trace.
			lbMessage.setText("Unknown Exception Occurred");
			
		}catch(Exception e){
			// Any other failure gets the same generic message, such as an SQLException from the
			// count query, the commit or the rollback.
			lbMessage.setText("Unknown Exception Occurred");
			e.printStackTrace();
		}finally{
			try{
				// The finally block closes the connection on every path inside the try, including
				// the early return. Errors on close are ignored, so the message already shown
				// stays in place.
				con.close();
			}catch (Exception e){}
		}
	}
	
	
	/**
	 * Clears the inputs and the message without touching the database. Nothing is held between
	 * clicks, so this is all that cancelling needs.
	 */
	private void jButton2ActionPerformed(ActionEvent evt) {
		jTextField1.setText("");
		jTextField2.setText("");
		lbMessage.setText("");
		
	}
	
	private void jButton3ActionPerformed(ActionEvent evt) {
		// Clicking Cancel programmatically runs its listener, so the fields and message are
		// cleared before the frame is hidden. The frame is hidden, not disposed, so it can be
		// shown again.
		jButton2.doClick();
		setVisible(false);
	}
	
	private void jTextField1ActionPerformed(ActionEvent evt) {
		// Enter in the current-id field only moves focus; it does not start an edit.
		jTextField2.requestFocus();	
	}
	
	private void jTextField2ActionPerformed(ActionEvent evt) {
		// Enter in the new-id field goes through the edit button's click, so the same checks and
		// messages apply as for a mouse click.
		jButton1.doClick();	
	}

}
