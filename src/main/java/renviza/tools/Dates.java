package renviza.tools;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date d'une partie
 */
public class Dates {

	/**
	 * @return la date du jour, par exemple 12/12/2026
	 */
	public static String date() {
		// Day and month always take two digits: 5 March 2026 gives 05/03/2026.
		return new SimpleDateFormat("dd/MM/yyyy").format(new Date());
	}
}
