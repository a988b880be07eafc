/*
 * Answers closest-bus-stop queries from a fixed table of 30 stops. Entering the outer state fills
 * four parallel arrays on the machine (names, longitudes, latitudes, stop ids), then waits in
 * WaitForClosestBusStop. For each GetClosestBusStop request, it cuts the latitude and longitude
 * digits out of the position text and compares them with every stop by summed distance in seconds
 * of arc. It then sends a ClosestBusStop with the caller's phone number and the winning stop's id
 * and name on toController before waiting again.
 */
package bds;

import se.ericsson.eto.norarc.javaframe.CompositeState;
import se.ericsson.eto.norarc.javaframe.Message;
import se.ericsson.eto.norarc.javaframe.State;
import se.ericsson.eto.norarc.javaframe.StateMachine;

public class LocationSupplierSMStates extends CompositeState {

   public LocationSupplierSMStates(String sn) {
      super(sn);
   }
   static State WaitForClosestBusStop = new State("WaitForClosestBusStop");
   {
      // WaitForClosestBusStop is static, so each new instance of this class rebinds its enclosing
      // state to itself; the machine class keeps a single static instance.
      WaitForClosestBusStop.enclosingState = this;
   }
   /**
    * Runs on each entry of the outer state; enterNo is always 0, so the tables are rebuilt every
    * time before the waiting state is entered.
    */
   public void enterState(StateMachine curfsm) {
      LocationSupplierSM csm = (LocationSupplierSM)curfsm;
      entry (curfsm);
      int enterNo = 0; 
      switch (enterNo) {
	case 0: 
	    // All four arrays hold 30 entries in the same stop order; the search loops over
	    // latitude.length and reads the other three at the same index, so adding a stop means
	    // adding it to every array.
	    csm.busstopinfo = new String[30]; 
	    csm.busstopinfo[0] = "Helsfyr (i Etterstadsletta)";
	    csm.busstopinfo[1] = "Maskinistskolen";
	    csm.busstopinfo[2] = "Etterstadgata";
	    csm.busstopinfo[3] = "V\u00e5lerenga";
	
	    csm.busstopinfo[4] = "Galgeberg (i Str\u00f8msveien";
	    csm.busstopinfo[5] = "Harald H\u00e5rdr\u00e5des plass";
	    csm.busstopinfo[6] = "Oslo gate";
	    csm.busstopinfo[7] = "Politihuset";
	    csm.busstopinfo[8] = "T\u00f8yengata";
	    csm.busstopinfo[9] = "Gr\u00f8nlandstorg (i T\u00f8yenbekken)";
	    csm.busstopinfo[10] = "Jernbanetorget T (Biskop Gunn.gt)";
	    csm.busstopinfo[11] = "Stortorvet (ved Glasmagasinet)";
	    csm.busstopinfo[12] = "Apotekergata";
	    csm.busstopinfo[13] = "Nordahl Brunsgt (i Oslo)";
	    csm.busstopinfo[14] = "Bjerregaards gate";
	    csm.busstopinfo[15] = "St. Hanshaugen (v/ Markus krk";
	    csm.busstopinfo[16] = "Colletts gate";
	    csm.busstopinfo[17] = "Lovisenberg";
	    csm.busstopinfo[18] = "Tannlegeh\u00f8yskolen";
	    csm.busstopinfo[19] = "Lindern";
	    csm.busstopinfo[20] = "Nordre gravlund";
	    csm.busstopinfo[21] = "Sagene kirke (i Arensdalsgt)";
	    csm.busstopinfo[22] = "Advokat Dehlis plass";
	    csm.busstopinfo[23] = "Sarposborggata";
	    csm.busstopinfo[24] = "Bj\u00f8lsen (i Bergensgata)";
	    csm.busstopinfo[25] = "Badebakken";
	    csm.busstopinfo[26] = "Kristoffer Aamots bro";
	    csm.busstopinfo[27] = "Kristoffer Aamots gate";
	    csm.busstopinfo[28] = "Gullhaugveien";
	    csm.busstopinfo[29] = "Nydalen T [buss]";
	 
	    // Seven-digit dddmmss strings; for example, "0104805" parses to 104805, which seconds()
	    // turns into 10*3600 + 48*60 + 5 = 38885.
	    csm.longitude = new String[30]; 
	    csm.longitude[0] = "0104805";
	    csm.longitude[1] = "0104749";
	    csm.longitude[2] = "0104730";
	    csm.longitude[3] = "0104718";
	
	    csm.longitude[4] = "0104660";
	    csm.longitude[5] = "0104628";
	    csm.longitude[6] = "0104615";
	    csm.longitude[7] = "0104609";
	    csm.longitude[8] = "0104558";
	    csm.longitude[9] = "0104547";
	    csm.longitude[10] = "0104510";
	    csm.longitude[11] = "0104447";
	    csm.longitude[12] = "0104445";
	    csm.longitude[13] = "0104442";
	    csm.longitude[14] = "0104432";
	    csm.longitude[15] = "0104429";
	    csm.longitude[16] = "0104424";
	    csm.longitude[17] = "0104439";
	    csm.longitude[18] = "0104436";
	    csm.longitude[19] = "0104442";
	    csm.longitude[20] = "0104501";
	    csm.longitude[21] = "0104250";
	    csm.longitude[22] = "0104533";
	    csm.longitude[23] = "0104539";
	    csm.longitude[24] = "0104541";
	    csm.longitude[25] = "0104542";
	    csm.longitude[26] = "0104557";
	    csm.longitude[27] = "0104617";
	    csm.longitude[28] = "0104615";
	    csm.longitude[29] = "0104609";
	 
	    // Six-digit ddmmss strings; "595445" becomes 59*3600 + 54*60 + 45 = 215685 seconds.
	    csm.latitude = new String[30]; 
	    csm.latitude[0] = "595445";
	    csm.latitude[1] = "595438";
	    csm.latitude[2] = "595437";
	    csm.latitude[3] = "595433";
	
	    csm.latitude[4] = "595430";
	    csm.latitude[5] = "595429";
	    csm.latitude[6] = "595432";
	    csm.latitude[7] = "595438";
	    csm.latitude[8] = "595446";
	    csm.latitude[9] = "595443";
	    csm.latitude[10] = "595446";
	    csm.latitude[11] = "595449";
	    csm.latitude[12] = "595458";
	    csm.latitude[13] = "595512";
	    csm.latitude[14] = "595523";
	    csm.latitude[15] = "595530";
	    csm.latitude[16] = "595538";
	    csm.latitude[17] = "595553";
	    csm.latitude[18] = "595559";
	    csm.latitude[19] = "595605";
	    csm.latitude[20] = "595615";
	    csm.latitude[21] = "595618";
	    csm.latitude[22] = "595621";
	    csm.latitude[23] = "595631";
	    csm.latitude[24] = "595639";
	    csm.latitude[25] = "595647";
	    csm.latitude[26] = "595650";
	    csm.latitude[27] = "595651";
	    csm.latitude[28] = "595658";
	    csm.latitude[29] = "595658";
	 
	    // Stop ids returned in ClosestBusStop; SessionStates prefixes the chosen one with "SN$"
	    // for its DynRequest.
	    csm.depbusstopid = new String[30]; 
	    csm.depbusstopid[0] = "3011442";
	    csm.depbusstopid[1] = "3011447";
	    csm.depbusstopid[2] = "3010643";
	    csm.depbusstopid[3] = "3010642";
	
	    csm.depbusstopid[4] = "3010641";
	    csm.depbusstopid[5] = "3010627";
	    csm.depbusstopid[6] = "3010624";
	    csm.depbusstopid[7] = "3010626";
	    csm.depbusstopid[8] = "3010613";
	    csm.depbusstopid[9] = "3010611";
	    csm.depbusstopid[10] = "3010012";
	    csm.depbusstopid[11] = "3010050";
	    csm.depbusstopid[12] = "3010081";
	    csm.depbusstopid[13] = "3010324";
	    csm.depbusstopid[14] = "3010322";
	    csm.depbusstopid[15] = "3010320";
	    csm.depbusstopid[16] = "3010326";
	    csm.depbusstopid[17] = "3010335";
	    csm.depbusstopid[18] = "3010336";
	    csm.depbusstopid[19] = "3010345";
	    csm.depbusstopid[20] = "3010347";
	    csm.depbusstopid[21] = "3010411";
	    csm.depbusstopid[22] = "3010423";
	    csm.depbusstopid[23] = "3010422";
	    csm.depbusstopid[24] = "3010420";
	    csm.depbusstopid[25] = "3010427";
	    csm.depbusstopid[26] = "3010428";
	    csm.depbusstopid[27] = "3010448";
	    csm.depbusstopid[28] = "3012134";
	    csm.depbusstopid[29] = "3012131";
		
        WaitForClosestBusStop.enterState(curfsm);
      }
   }

   protected boolean execTrans(Message signal, State st, StateMachine curfsm) {
      LocationSupplierSM csm = (LocationSupplierSM)curfsm;
      if (st == WaitForClosestBusStop) {
         if (signal instanceof GetClosestBusStop) {
            GetClosestBusStop sig = (GetClosestBusStop)signal;
            performExit(csm);

	   /** Implementation of FIND "CLOSEST BUS STATION" **/ 	
		int ix;                                     	
		String client_lat;                              	
		String client_long;                             	
	       // Starting at Integer.MAX_VALUE lets stop 0 win the first comparison; the strict <
	       // below keeps the earlier stop on ties.
	       int smallest_diff = Integer.MAX_VALUE;                           	

		int i_nearestBusStop = 0;                       	
		// NO SECURITY CHECKS                                          
	
	        ix = sig.custPos.indexOf("<Breddegrad>N");
		// The tag text is 13 characters long, so +13 starts right after it: six digits (ddmmss)
		// are taken for latitude and seven (dddmmss) for longitude. The position text must carry
		// each tag directly followed by those digits, or the cut text will not parse as the
		// intended number.
		client_lat = sig.custPos.substring(ix+13,ix+19); 
        ix = sig.custPos.indexOf("<Lengdegrad>E");
		client_long = sig.custPos.substring(ix+13,ix+20); 
		
		// Manhattan distance, in seconds of arc, over the degree/minute/second digit strings
		for (int i = 0; i < csm.latitude.length; i++) {           	
			int lat = Integer.parseInt(csm.latitude[i]);	
			int lon = Integer.parseInt(csm.longitude[i]);	
			// Converting to seconds first makes minute boundaries count correctly: raw 595500
			// minus 595459 is 41, but in seconds it is 215700 - 215699 = 1. Example: a client at
			// 595440/0104800 against stop 0 gives 5 + 5 = 10.
			int diff = Math.abs(seconds(lon) - seconds(Integer.parseInt(client_long)) )
					 + Math.abs(seconds(lat) - seconds(Integer.parseInt(client_lat)) );
			if (diff < smallest_diff) {           		
				smallest_diff = diff;           		 
				i_nearestBusStop = i;                 	
			}                                     	
		}                                             		

		System.out.println("Closest bus stop : " + csm.busstopinfo[i_nearestBusStop] );
	   /** end implementation of FIND "CLOSEST BUS STATION"  **/ 
	
	   output( new ClosestBusStop(sig.phoneNo,
					 csm.depbusstopid[i_nearestBusStop],
					 csm.busstopinfo[i_nearestBusStop]
					 ),
				 csm.toController, csm );

            // Returns to waiting without passing through the outer enterState, so the tables are
            // not rebuilt for each request.
            WaitForClosestBusStop.enterState(curfsm);
            return true;
         }
      }
      // Any other signal, or any state other than WaitForClosestBusStop, is left unhandled by
      // returning false.
      return false;
   }

   // ddmmss or dddmmss digits as seconds of arc
   private static int seconds(int dms) {
      // dms / 10000 gives degrees for both six and seven digits, dms / 100 % 100 gives the minutes
      // and dms % 100 gives the seconds.
      return dms / 10000 * 3600 + dms / 100 % 100 * 60 + dms % 100;
   }
}
