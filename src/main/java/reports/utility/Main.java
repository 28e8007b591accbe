package reports.utility;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/** Starts the Force Edit Patron Id frame for the login library id given as the one argument */
public class Main {

	public static void main(String[] args){
		StaticValues.getInstance().setLoginLibraryId(args[0]);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				JFrame frame = new JFrame();
				frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				JDesktopPane desktopPane = new JDesktopPane();
				ForceEditPatronIdIF forceEditPatronIdIF = new ForceEditPatronIdIF();
				desktopPane.add(forceEditPatronIdIF);
				forceEditPatronIdIF.setVisible(true);
				frame.setContentPane(desktopPane);
				frame.setSize(640, 480);
				frame.setVisible(true);
			}
		});
	}

}
