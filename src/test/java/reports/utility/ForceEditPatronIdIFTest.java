/*
 * Drives the patron id edit frame by clicking its own buttons, then checks both the frame's fields
 * and the database rows. Each test begins with the login library set to L1 and seeded rows for a
 * patron OLD in two libraries. Each library gets its patron row plus one row in each of four
 * tables that refer to it. The frame's text fields and message label are found by their position
 * in the component tree. Database reads and writes go through the same connection pool that the
 * frame's code can reach. tearDown deletes every seeded row, so the tests can run in any order.
 */
package reports.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import reports.utility.database.ConnectionPoolFactory;

/** Presses the frame's own buttons against the README's database with db/schema.sql loaded */
public class ForceEditPatronIdIFTest {

	/**
	 * L1 is the login library, where renames apply; L2 holds a patron with the same id, and that
	 * patron must stay untouched.
	 */
	private static final String L1 = "TESTLIB1";
	private static final String L2 = "TESTLIB2";

	private ForceEditPatronIdIF frame;
	private JTextField currentPatronId;
	private JTextField newPatronId;
	private JLabel lbMessage;

	@Before
	public void setUp() throws SQLException {
		StaticValues.getInstance().setLoginLibraryId(L1);
		frame = new ForceEditPatronIdIF();
		// find returns components in depth-first order, so indexes 0 and 1 are the first two text
		// fields and index 2 is the third label; reordering the form's components breaks these
		// picks.
		List<Component> fields = find(frame.getContentPane(), JTextField.class);
		currentPatronId = (JTextField) fields.get(0);
		newPatronId = (JTextField) fields.get(1);
		lbMessage = (JLabel) find(frame.getContentPane(), JLabel.class).get(2);
		// Clearing first removes rows left by a run that stopped before tearDown, which would
		// otherwise collide with these inserts.
		delete();
		// Every column of L1's OLD row is filled, so the rename test can compare the whole row.
		sql("insert into patron (library_id, patron_id, fname, lname, email, membership_expiry_date, status) values (?, 'OLD', 'Ann', 'Lee', 'ann@example.org', date '2027-06-30', 'A')", L1);
		sql("insert into patron (library_id, patron_id, fname) values (?, 'OLD', 'Other')", L2);
		// TAKEN already exists in L1 and triggers the duplicate-id refusal.
		sql("insert into patron (library_id, patron_id, fname) values (?, 'TAKEN', 'Bob')", L1);
		for (String library : new String[] { L1, L2 }) {
			// In each reference row, OLD fills both id columns (for example patron_id and
			// checkout_id), so a rename must move both.
			sql("insert into cir_transaction (patron_id, patron_library_id, checkout_id, library_id) values ('OLD', ?, 'OLD', ?)", library, library);
			sql("insert into discussion (src_patron_id, src_library_id, to_patron_id, to_library_id) values ('OLD', ?, 'OLD', ?)", library, library);
			sql("insert into library_creation (ownerpatronid, ownerlibraryid) values ('OLD', ?)", library);
			sql("insert into request_checkout (patron_id, libary_id) values ('OLD', ?)", library);
		}
	}

	@After
	public void tearDown() throws SQLException {
		delete();
	}

	@Test
	public void renamesPatronAndItsReferencesInLoginLibraryOnly() throws SQLException {
		List<String> before = patron(L1, "OLD");
		press("OLD", "NEW", "Edit Patron Id");

		assertEquals("Successfully changed OLD to NEW", lbMessage.getText());
		assertEquals("", currentPatronId.getText());
		assertEquals("", newPatronId.getText());
		// Index 1 is the second column of select *, which the test takes to be patron_id; all
		// other columns must come through unchanged.
		before.set(1, "NEW");
		assertEquals(before, patron(L1, "NEW"));
		assertEquals(0, sql("select count(*) from patron where patron_id = 'OLD' and library_id = ?", L1));
		String[] references = {
				"select count(*) from cir_transaction where patron_id = ? and checkout_id = patron_id and patron_library_id = ?",
				"select count(*) from discussion where src_patron_id = ? and to_patron_id = src_patron_id and src_library_id = ?",
				"select count(*) from library_creation where ownerpatronid = ? and ownerlibraryid = ?",
				"select count(*) from request_checkout where patron_id = ? and libary_id = ?" };
		// Each query must match NEW with L1 and still match OLD with L2; for cir_transaction, that
		// means both patron_id and checkout_id became NEW, but only in L1.
		for (String reference : references) {
			assertEquals(reference, 1, sql(reference, "NEW", L1));
			assertEquals(reference, 1, sql(reference, "OLD", L2));
		}
		assertEquals(1, sql("select count(*) from patron where patron_id = 'OLD' and library_id = ?", L2));
	}

	@Test
	public void refusedRenameChangesNothing() throws SQLException {
		// The three cases are a blank new id, an id already used in the library, and an over-long
		// id that the database refuses, which shows only the generic message.
		String[][] cases = {
				{ " ", "Please enter Current Patron Id and New Patron Id" },
				{ "TAKEN", "Patron Id TAKEN is already present in the database" },
				{ "ID-LONGER-THAN-20-CHARACTERS", "Unknown Exception Occurred" } };
		for (String[] refused : cases) {
			press("OLD", refused[0], "Edit Patron Id");
			assertEquals(refused[1], lbMessage.getText());
			// After each refusal, the patron and one of its references must still carry OLD.
			assertEquals(1, sql("select count(*) from patron where patron_id = 'OLD' and library_id = ?", L1));
			assertEquals(1, sql("select count(*) from cir_transaction where patron_id = 'OLD' and patron_library_id = ?", L1));
		}
		//the batch's last update fails: none of its earlier statements may stay
		sql("alter table department rename to department_moved");
		// The finally block restores the table even if press throws, so later tests and later runs
		// still see department.
		try {
			press("OLD", "NEW", "Edit Patron Id");
		} finally {
			sql("alter table department_moved rename to department");
		}
		assertEquals("Unknown Exception Occurred", lbMessage.getText());
		// Neither the patron nor the earlier cir_transaction update may survive the failed batch.
		assertEquals(0, sql("select count(*) from patron where patron_id = 'NEW' and library_id = ?", L1));
		assertEquals(1, sql("select count(*) from cir_transaction where patron_id = 'OLD' and patron_library_id = ?", L1));
	}

	@Test
	public void cancelClearsAndCloseAlsoHides() {
		for (String button : new String[] { "Cancel", "Close" }) {
			frame.setVisible(true);
			// The refused edit puts text into the message label, so the next press can show that
			// the button clears it.
			press("OLD", " ", "Edit Patron Id");
			press("OLD", "NEW", button);
			assertEquals("", currentPatronId.getText());
			assertEquals("", newPatronId.getText());
			assertEquals("", lbMessage.getText());
			// Cancel leaves the frame shown and Close hides it; setVisible(true) at the top of the
			// loop gives each pass a shown frame to start from.
			assertEquals(button.equals("Cancel"), frame.isVisible());
		}
	}

	/**
	 * Fills both fields, then clicks the first button whose text matches exactly; the test fails
	 * if no button matches.
	 */
	private void press(String current, String changeTo, String button) {
		currentPatronId.setText(current);
		newPatronId.setText(changeTo);
		for (Component c : find(frame.getContentPane(), JButton.class)) {
			if (((JButton) c).getText().equals(button)) {
				((JButton) c).doClick();
				return;
			}
		}
		fail("no button " + button);
	}

	private static List<Component> find(Container container, Class<?> type) {
		List<Component> found = new ArrayList<Component>();
		// A component that matches is added and not searched further; other containers are
		// searched recursively, in place.
		for (Component c : container.getComponents()) {
			if (type.isInstance(c)) {
				found.add(c);
			} else if (c instanceof Container) {
				found.addAll(find((Container) c, type));
			}
		}
		return found;
	}

	/**
	 * Asserts that the row exists and returns its columns as strings, in select * order.
	 */
	private static List<String> patron(String library, String patronId) throws SQLException {
		try (Connection con = ConnectionPoolFactory.getInstance().getConnectionPool().getConnection();
				PreparedStatement ps = con.prepareStatement("select * from patron where library_id = ? and patron_id = ?")) {
			ps.setString(1, library);
			ps.setString(2, patronId);
			ResultSet rs = ps.executeQuery();
			assertTrue(rs.next());
			List<String> row = new ArrayList<String>();
			for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
				row.add(rs.getString(i));
			}
			return row;
		}
	}

	/** runs sql with the values as its parameters; returns the first column of a query's first row */
	private static int sql(String sql, String... values) throws SQLException {
		// Try-with-resources closes the connection, which gives it back to the pool.
		try (Connection con = ConnectionPoolFactory.getInstance().getConnectionPool().getConnection();
				PreparedStatement ps = con.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++) {
				ps.setString(i + 1, values[i]);
			}
			// execute is false for updates and DDL, so those return 0; a query such as count(*)
			// returns its first row's first column.
			if (!ps.execute()) {
				return 0;
			}
			ResultSet rs = ps.getResultSet();
			rs.next();
			return rs.getInt(1);
		}
	}

	/**
	 * Deletes by library id, so seeded rows in all five tables for both libraries go, including
	 * rows renamed to NEW.
	 */
	private static void delete() throws SQLException {
		for (String library : new String[] { L1, L2 }) {
			sql("delete from patron where library_id = ?", library);
			sql("delete from cir_transaction where patron_library_id = ?", library);
			sql("delete from discussion where src_library_id = ?", library);
			sql("delete from library_creation where ownerlibraryid = ?", library);
			sql("delete from request_checkout where libary_id = ?", library);
		}
	}

}
