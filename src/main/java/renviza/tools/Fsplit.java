/*
 * Maps a participant count to nb_agent, nb_agr and nb_binom counts, returned in that order.
 */
package renviza.tools;

public class Fsplit {
	private int result[] = { 0, 0, 0 };
	private int nb_agent;
	private int nb_agr;
	private int nb_binom;

	public int  []compute(int nb_participant){

		 

		// Counts outside 5 to 25 fall to default, which leaves the fields as the previous call set
		// them, or zero on a new instance. The same array is returned on every call.
		switch (nb_participant) {
		  case 5:
		  case 6:
		    nb_agent = 1;
		    nb_agr = nb_participant - nb_agent;
		    nb_binom = 0;
		    break;
		  case 7:
		  case 8:
		  case 9:
		  case 10:
		  case 11:
		  case 14:
		  case 16:
		  case 18:
		  case 20:
		  case 22:
		    nb_agent = 2;
		    nb_agr = nb_participant - nb_agent;
		    // nb_binom is non-zero only past 11: 16 gives 2, 14, 7, while 11 gives 2, 9, 0.
		    if (nb_agr > 11)
		      nb_binom = nb_agr / 2;
		    else nb_binom=0;
		    break;
		  case 12:
		  case 13:
		  case 15:
		  case 17:
		  case 19:
		  case 21:
		  case 23:
		    nb_agent = 3;
		    nb_agr = nb_participant - nb_agent;
		    if (nb_agr > 11)
		      nb_binom = nb_agr / 2;
		    else nb_binom=0;
		    break;
		  case 24:
		    nb_agent = 4;
		    nb_agr = nb_participant - nb_agent;
		    nb_binom = nb_agr / 2;
		    break;
		  case 25:
		    nb_agent = 5;
		    nb_agr = nb_participant - nb_agent;
		    nb_binom = nb_agr / 2;
		    break;
		  default :
		    break;
		}
		
		
		result[0]=nb_agent;
		result[1]=nb_agr;
		result[2]=nb_binom;
		
		return result;
	}
}
