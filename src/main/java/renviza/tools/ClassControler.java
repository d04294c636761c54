/*
 * Shares a groundwater table among players for one turn, then turns each player's share into
 * income and next-turn holdings. waterManagment reads the turn's parameters from Partie and sorts
 * the players by well depth. It lowers the table in rounds, records the resulting depth on Partie,
 * and writes received water, money, depth and parcels back onto each Agriculteur. The working
 * arrays are instance fields that every call reuses.
 */
package renviza.tools;

import renviza.model.Agriculteur;
import renviza.model.Partie;

import java.util.ArrayList;

/**
 * Classe decrivant les methodes de controle du jeu
 * 
 */
public class ClassControler {
	
	// Variables////////////////////////////////////////////////////
	private Partie partie;
	private ArrayList<Agriculteur> objAgriculteur;
	public ClassControler(){
	
		initialize();
	}
	
	
	int			firstWaterRow			=4;
	int			firstWaterColumn		=3;
	int			multiLineWater			=4;
	int			rkWind					=0;
	int			rkWdep					=1;
	int			rkWask					=2;
	int			rkWrec					=3;
	int			firstGameBoardRow		=4;
	int			firstGameBoardColumn	=3;
	int			multiLineGameBoard		=14;
	int			nbrMaxOfPlayers			=10;  
	int			nbrMaxTurn              =30;
	int			maxIter					=100;
	int			firstGeneralrow			=3;
	int			firstGeneralColumn		=3;
	int			nbrOfPlayers;
	int			i;
	/**
	 * These arrays are sized once from nbrMaxOfPlayers, so the player count must not exceed it.
	 * After the sort, index k means the k-th shallowest well, not list position k.
	 */
	float[]		indirection				= new float[nbrMaxOfPlayers];
	float[]		myDepth					= new float[nbrMaxOfPlayers];
	float[]		myAskInit				= new float[nbrMaxOfPlayers];
	float[]		myAsk					= new float[nbrMaxOfPlayers];
	boolean[]		myStatus				= new boolean[nbrMaxOfPlayers];
	float[]		myDispo					= new float[nbrMaxOfPlayers];
	float[]		myDistr					= new float[nbrMaxOfPlayers];
	float[]		myRes					= new float[nbrMaxOfPlayers];



	float			myTableDepth;
	boolean			testEnd;
	float			myLayerToShare;
	float			myNbrOk;
	boolean			testbegin;
	float			waterArea;
	float			rechargeRatio;
	float			changeRatio;
	float			parcelUseCost;
	float			drillingCost;
	int				cellWTWinter,
	cellWTSummer,
	cellProd;
	int				iter;
	float			initWaterTable;
	float			nbrParcelles;
	float			graphWaterTableDepth;
	float			graphWaterProd;
	public Fonctions fonctions = new Fonctions();
	
	private void initialize(){

		System.out.println("ClassControler lancée");
		
	}
	
	
	/**
	 * waterManagment Fonction qui gere la nappe phreatique
	 * 
	 * @param tour tour d'execution
	 * @param newPartie partie en cours d'utilisation
	 * @param newObjAgriculteur agriculteurs participant à la partie
	 * @return les agriculteurs mis à jour
	 */
	
	public ArrayList<Agriculteur> waterManagment(int tour,Partie newPartie,ArrayList<Agriculteur> newObjAgriculteur){
		
		partie= newPartie;
		objAgriculteur=newObjAgriculteur;
		nbrMaxTurn=partie.getNb_Tours();
		nbrOfPlayers =objAgriculteur.size();
		rechargeRatio=partie.getOutput_Taux_Recharge();
		waterArea=partie.getOutput_Water_Area();
		changeRatio=partie.getInput_Taux_Change();
		parcelUseCost=partie.getInput_Cout_Entretien_Parcelle();
		drillingCost=partie.getInput_Cout_Forage();
		nbrParcelles=0;

		System.out.print("numero de jugadores"+nbrOfPlayers); 

		for (i=0;i<nbrOfPlayers;i++){

			indirection[i]=i;	
			//lecture de la demande
			myAskInit[i]=objAgriculteur.get(i).getAsked(tour);
			//copie de askInit au départ
			myAsk[i]=myAskInit[i];
			//lecture de la profondeur 
			myDepth[i]=objAgriculteur.get(i).getDepth(tour)/10;

			nbrParcelles+=objAgriculteur.get(i).getParcels(tour);



		}

		// indirection starts as the identity, and the depth sort permutes it alongside. myAsk and
		// myAskInit are then gathered through it, so all three arrays line up by depth rank.
		fonctions.indirectTab ( nbrOfPlayers , indirection , myDepth) ;

		fonctions.triTab ( nbrOfPlayers , indirection , myAsk) ;

		fonctions.triTab ( nbrOfPlayers , indirection , myAskInit) ;

		// Turn 0 starts at table depth 0; later turns resume from the previous turn's depth after
		// recharge.
		if(tour==0)
		myTableDepth=0f;
		else
		myTableDepth=partie.gettableDepthfinal(tour-1);
		initWaterTable=myTableDepth;


		//Algo de répartition
		testbegin =true;
		testEnd	  =false;
		iter      =0;
		// The first pass only tags players and sizes a layer. Example with waterArea 10, depths 5
		// and 8, asks 20 and 100: a layer of 50 gives 25 to each player, the first hands back 5,
		// and the table reaches 4.5. The second player then takes all of a 35 layer and the table
		// reaches 8. No well is below the table now, so the loop ends with 20 and 60 received.
		while(!testEnd && iter < maxIter){

			if (! testbegin){

				for (i=0;i<nbrOfPlayers;i++){
					if (myStatus[i]){
						myDistr[i]=myLayerToShare/myNbrOk;
						// A share larger than the remaining ask leaves the excess in myRes, so the
						// ask stops at zero.
						if (myAsk[i]<myDistr[i])
							myRes[i]=myDistr[i]-myAsk[i];
						else
							myRes[i]=0;

							myAsk[i]=myAsk[i]-myDistr[i]+myRes[i];
					}
					else{
						myDistr[i]=0;
					}

				}
				// The table deepens by the net water removed, divided by waterArea. The statuses
				// used here are the ones tagged in the previous pass.
				myTableDepth+= fonctions.ifSum( 0 , nbrOfPlayers , myDistr , myStatus)/waterArea;
				myTableDepth-= fonctions.ifSum( 0 , nbrOfPlayers , myRes , myStatus)  / waterArea;
			}
			else
				testbegin=false;

			//tagging Okay
		




			for (i=0;i<nbrOfPlayers;i++){
				myStatus [i]=(myDepth[i]> myTableDepth) && (myAsk[i] > 0);
			}           

			//calculation of Disponible							

			for (i=0;i<nbrOfPlayers;i++){

				if (myStatus[i])
					myDispo[i]=  waterArea * ( myDepth[i] - myTableDepth );
				else
					myDispo[i]=0;  

			}


			// With players sorted shallowest first, this is the volume down to the shallowest
			// active well. The next pass therefore never lowers the table past that well.
			myLayerToShare=fonctions.findFirstNonZero(nbrOfPlayers , myDispo);
			myNbrOk=fonctions.calculMyNbrOk(nbrOfPlayers, myStatus );

			testEnd= (myLayerToShare == 0);

			iter = iter + 1;
		};              //while
		// The raw depth is stored first. The clamp keeps the carried depth at zero or above: depth
		// 8 with recharge 2 carries 6, while depth 1 carries 0.
		partie.settableDepth(tour, myTableDepth);
		
		System.out.println("myTableDepth1="+myTableDepth);
		if(myTableDepth<rechargeRatio)
	    	myTableDepth=rechargeRatio;
		
		partie.settableDepthfinal(tour, myTableDepth-rechargeRatio);
		System.out.println("myTableDepth2="+partie.gettableDepthfinal(tour));
		
		// Every player's received water is written before the loop below reads it back by list order.
		for (i=0;i<nbrOfPlayers;i++){
			// Received water is the drop in ask, written through indirection to undo the depth
			// sort.
			objAgriculteur.get((int) indirection[i]).setReceived(tour, (int)(myAskInit[i]-myAsk[i]));
		}

		// Income is the crop value times changeRatio minus parcelUseCost per parcel, rounded up.
		// The bank adds the previous turn's fin, except on turn 0. fin then subtracts this turn's
		// investment, and the added depth and parcels become next turn's holdings.
		for (i=0;i<nbrOfPlayers;i++){

			//Données de sortie
			objAgriculteur.get(i).setMoney_back(tour,(int)(Math.ceil( (fonctions.waterToCrop( partie.getInput_Productivite_parcelle(), partie.getInput_Quantite_Optimale(), objAgriculteur.get(i).getParcels(tour),objAgriculteur.get(i).getReceived(tour))* changeRatio)-(parcelUseCost*objAgriculteur.get(i).getParcels(tour))) ));
			objAgriculteur.get(i).setcash_net(tour,(objAgriculteur.get(i).getMoney_back(tour))+objAgriculteur.get(i).getHazard(tour));	
			if(tour==0)
				objAgriculteur.get(i).setbank(tour,objAgriculteur.get(i).getcash_net(tour));
			else
				objAgriculteur.get(i).setbank(tour,(objAgriculteur.get(i).getcash_net(tour))+objAgriculteur.get(i).getFin(tour-1));

            objAgriculteur.get(i).setinvestisement(tour,objAgriculteur.get(i).getcost_add_parcels(tour)+objAgriculteur.get(i).getcost_drilling_depth(tour));
            objAgriculteur.get(i).setfin(tour,objAgriculteur.get(i).getbank(tour)-objAgriculteur.get(i).getinvestisement(tour));
            //correction profondeur à toujours réalisée
            objAgriculteur.get(i).setDepth(tour+1,objAgriculteur.get(i).getDepth(tour)+objAgriculteur.get(i).getAdd_drilling_depth(tour));
            objAgriculteur.get(i).setParcels(tour+1,objAgriculteur.get(i).getParcels(tour)+objAgriculteur.get(i).getAdd_parcels(tour));

		}		


		return objAgriculteur;
		

		
	}

}
