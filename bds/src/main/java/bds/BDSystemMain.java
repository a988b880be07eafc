/*
 * Entry point. It parses an optional "-remote host:port" argument and may open a trace connection
 * for the scheduler. It then creates the four boundary mediators and the BDSystem, and finally
 * starts the scheduler on its own thread. If the trace connection cannot be opened, the error is
 * printed and the system runs untraced.
 */
package bds;

import se.ericsson.eto.norarc.javaframe.Mediator;
import se.ericsson.eto.norarc.javaframe.Scheduler;
import se.ericsson.eto.norarc.javaframe.Trace;

import melradex.SmsInputMediator;
import melradex.SmsOutputMediator;

public class BDSystemMain {

	BDSystem BDSystem;
	Mediator toDynTraf;
	Mediator fromDynTraf;
	SmsOutputMediator toEnv;
	SmsInputMediator fromEnv;

	public BDSystemMain(String hostname, int portnumber) {
		Thread t1;
		Scheduler scheduler;
		Trace trc = null;

		/*
		 * Establish socket connection to JFTrace and set up JavaFrame
		 * constructs
		 */
		if (hostname.length() != 0) {
			// Tracing is attempted only when a host name was given, since the empty default means
			// no remote.
			try {
				trc = new Trace(true, hostname, portnumber);
			} catch (Exception e) {
				System.err
						.println("Socket connection to JFTrace failed to establish: "
								+ e);
			}
		}

		// trc is still null when no host was given or when the connection failed; in either case
		// the untraced scheduler is used.
		if (trc != null)
			scheduler = new Scheduler(trc);
		else
			scheduler = new Scheduler();

		// The thread is started only after BDSystem has been built, so the scheduler never runs
		// before all objects and bindings exist.
		t1 = new Thread(scheduler);

		toDynTraf = new Mediator();
		fromDynTraf = new Mediator();
		toEnv = new SmsOutputMediator("smsuser", "smsuser");
		fromEnv = new SmsInputMediator("smsuser", "smsuser");

		BDSystem = new BDSystem(scheduler, toDynTraf, fromDynTraf, toEnv, fromEnv);

		t1.start();
		System.out.println("*********** JavaFrame starting ***************");
	}

	public static void main(String[] args) {

		int portnumber = 0;
		String hostname = "";

		// Arguments other than -remote are ignored, and a later -remote overrides an earlier one.
		for (int i = 0; i < args.length; i++) {
			String token = args[i];
			if (token.equals("-remote")) {
				if (i == args.length - 1) {
					System.out.println("No remote specified.");
					usage();
					System.exit(1);
				}
				i++;
				// For example "host:4711" gives hostname "host" and port 4711. A value with no
				// colon, or with a non-numeric port, prints the usage text and exits with status
				// 1.
				int index = args[i].indexOf(':');
				if (index != -1) {
					hostname = args[i].substring(0, index);
					try {
						portnumber = Integer.parseInt(args[i].substring(index + 1));
					} catch (NumberFormatException e) {
						usage();
						System.exit(1);
					}
				} else {
					usage();
					System.exit(1);
				}
			}
		}

		new BDSystemMain(hostname, portnumber);
	}

	/***************************************************************************
	 * Help function: Prints usage to the console
	 **************************************************************************/

	private static void usage() {
		System.out.println("Usage: BDSystemMain [ -remote <hostname>:<port-number> ]");
		System.out.println();
	}
}
