/*
 * Helpers for the water allocation: counting and summing over flagged players, sorting depths with
 * an index permutation, and turning received water into crop output along a piecewise linear
 * curve.
 */
package renviza.tools;

public class Fonctions {
	// Crop function's coefficients
	float	x1_				=0.5f;
	/**
	 * Together with y1 to y3, these set the breakpoints. A partial parcel yields nothing up to
	 * half the optimal water, 0.75 at three quarters, and 1 at the full amount.
	 */
	float	x2_				=0.75f;
	float	x3_				=1f;

	float	y1				=0;
	float	y2				=0.75f;
	float	y3				=1f;

	public int calculMyNbrOk(int mySize,boolean[] myTab){
		int calculMyNbrOk =0;
		for(int i=0;i<mySize;i++){
			if (myTab[i])
				calculMyNbrOk++;
		}
		return calculMyNbrOk;
	}
	
	/**
	 * Returns 0 when every entry is zero, which the allocation loop takes as its stop signal.
	 */
	public float findFirstNonZero(int mySize,float[] myTab){
		float findFirstNonZero=0.0f;

		for (int i=0;i<mySize;i++){ 
			if (myTab[i] !=0){
				findFirstNonZero=myTab[i];
				break; 	
			}  
		}
		return findFirstNonZero;
	}

	public float ifSum(int myDeb, int myEnd, float[] myTab, boolean[] myCond)
	{
		   int i = 0;     
		   float ifSum = 0; 
		   for (i=myDeb;i<myEnd;i++) 
		      if (myCond[i] == true)
		    	 ifSum += myTab[i]; 
		   return ifSum;      
	}

	
	/**
	 * Exchange sort, ascending on myTab. Each swap is mirrored in myIndirection, so a permutation
	 * that starts as the identity ends holding each sorted slot's original index.
	 */
	public void indirectTab (int mySize, float[] myIndirection, float[] myTab) {
		float inter;
		for (int i=0;i < mySize ;i++) {
			for (int j=i+1;j < mySize;j++) {
				
				if (myTab[j] < myTab[i]) {
				    inter          = myTab[i];
				    myTab[i]       = myTab[j];
				    myTab[j]       = inter;
				    inter          = myIndirection[i];
				    myIndirection[i]  = myIndirection[j];
				    myIndirection[j]  = inter;
				}
			}
		}
	}
	
   
   
	/**
	 * Reads from a copy, since writing in place would read slots that were already overwritten.
	 * For example, indirection {2,0,1} turns {a,b,c} into {c,a,b}.
	 */
	public void triTab (int mySize, float[] myIndirection, float[] myTab) {
		float [] copie= new float[mySize];
		int i=0;
 
		for (i=0;i < mySize;i++) {
			copie[i]=myTab[i];
		}
		for (i=0;i < mySize;i++) {
			myTab[i]=copie[(int)myIndirection[i]];
		}
	}
 
   
 	public float waterToCrop( float productivityParcels,float optimalWaterPerParcel, float myNbrOfParcels,float myReceivedWater){
 		System.out.print("resultat"+productivityParcels+" -"+optimalWaterPerParcel+"-"+myNbrOfParcels+"-"+myReceivedWater);
 		float fullIrrigableParcels;	
		float waterForPartialIrrigableParcel;
		float marginCrop;
		float x1	=x1_*optimalWaterPerParcel;
 		float x2	=x2_*optimalWaterPerParcel;
 		float x3	=x3_*optimalWaterPerParcel;
		float waterToCrop;
		if (myNbrOfParcels !=0){
			// Example with optimal 100 and 260 water: 2 full parcels, and the 60 left lies between
			// 50 and 75. That gives a margin of 0.3, so the output is 2.3 times productivity.
			fullIrrigableParcels=(int)(myReceivedWater/x3);
		    System.out.println("new"+fullIrrigableParcels);
			waterForPartialIrrigableParcel=myReceivedWater-x3*fullIrrigableParcels;
			if ( waterForPartialIrrigableParcel <= x1)
				marginCrop=0;
			else {
				if (waterForPartialIrrigableParcel <= x2) 
					marginCrop=y1+(waterForPartialIrrigableParcel-x1)*(y2-y1)/(x2-x1);
				else {
					if (waterForPartialIrrigableParcel <= x3)
						marginCrop=y2+(waterForPartialIrrigableParcel-x2)*(y3-y2)/(x3-x2);
					else 
						marginCrop=0;
				}
			}
		    waterToCrop=(marginCrop+fullIrrigableParcels)*productivityParcels;
		}
		else 
		      waterToCrop=0;
		return waterToCrop;
		      
	}

}
