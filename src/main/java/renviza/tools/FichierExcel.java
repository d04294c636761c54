/*
 * Exports a game's settings and its per-turn player data to an Excel workbook through JExcelApi.
 * Row captions come from a properties file whose path is passed as langage. genererExcel fills a
 * GeneralData sheet with one caption and one value per parameter. It then fills a Partie sheet
 * with one block per turn up to tour, and rethrows library write errors as IOException.
 */
package renviza.tools;

import renviza.model.Agriculteur;
import renviza.model.Partie;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Properties;

import jxl.Workbook;
import jxl.format.Colour;
import jxl.format.ScriptStyle;
import jxl.format.UnderlineStyle;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

/**
 * Classe permettant de générer des fichier Excel
 * 
 * 
 */
public class FichierExcel {
	public void genererExcel(Partie partie,ArrayList<Agriculteur> exploitation,String langage,int tour,File file) throws IOException{
		try{
			  // A missing properties file throws here, before the workbook is created. A missing
			  // key gives a null caption.
			  Properties p = new Properties();
		      try (FileInputStream in = new FileInputStream(langage)) { p.load(in); }
			
			// The workbook is written only when w.write() is reached. Any exception before that
			// skips the write, and the finally below still closes the file.
			WritableWorkbook w = Workbook.createWorkbook(file);
			try{

			// Création des feuilles
			WritableSheet s = w.createSheet("GeneralData", 0);
			WritableSheet s1 = w.createSheet("Partie", 1);
			
		      WritableFont titleFont = new WritableFont(WritableFont.ARIAL, 14, WritableFont.BOLD, true, UnderlineStyle.NO_UNDERLINE,Colour.BLUE, ScriptStyle.NORMAL_SCRIPT);
		      WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
		      Label label = new Label(0, 0, "Information initial",titleFormat);
		      // The Partie sheet's title sits at column 2, above the player-name columns.
		      Label labelExploitation= new Label(2, 0, p.getProperty("exploitation"),titleFormat);
		      s1.addCell(labelExploitation);
		      // Captions go in column 0 on the same rows as their values in column 1. Rows 3 and
		      // 13 stay blank, splitting player counts, parcel and water figures, and costs.
		      Label label2 = new Label(0, 2, p.getProperty("nombre_players"));

		      Label label3 = new Label(0, 4, p.getProperty("nombre_parcels_equilibree"));
		      Label label4 = new Label(0, 5, p.getProperty("nombre_parcels_joueur"));
		      Label label5 = new Label(0, 6, p.getProperty("nombre_parcels"));
		      Label label6 = new Label(0, 7, p.getProperty("surface_utile"));
		      Label label7 = new Label(0, 8, p.getProperty("quantite_optimale_eau"));
		      Label label8 = new Label(0, 9, p.getProperty("rock_tabledepth"));
		      Label label9 = new Label(0, 10, p.getProperty("water_area"));
		      Label label10 = new Label(0, 11, p.getProperty("recharge_ratio"));
		      Label label11 = new Label(0, 12, p.getProperty("quantite_recharge_totale"));

		      Label label12 = new Label(0, 14, p.getProperty("cout_entretien"));
		      Label label13 = new Label(0, 15, p.getProperty("productivite_parcelle"));
		      Label label14 = new Label(0, 16, p.getProperty("taux_change"));
		      Label label15 = new Label(0, 17, p.getProperty("cout_forage"));
		      
		      s.addCell(label);
			  s.addCell(label2);
			  s.addCell(label3);
			  s.addCell(label4);
			  s.addCell(label5);
			  s.addCell(label6);
			  s.addCell(label7);
			  s.addCell(label8);
			  s.addCell(label9);
			  s.addCell(label10);
			  s.addCell(label11);
			  s.addCell(label12);
			  s.addCell(label13);
			  s.addCell(label14);
			  s.addCell(label15);
		      //nombre
		      jxl.write.Number number = new jxl.write.Number(1, 2, partie.getInput_Nombre_Pionniers());
		      jxl.write.Number number1 = new jxl.write.Number(1, 4, partie.getOutput_Nb_Parcelle_Equ_ParJoueur());
		      jxl.write.Number number2 = new jxl.write.Number(1, 5, partie.getInput_Parcelle_joueur_faire_chuter());
		      jxl.write.Number number3 = new jxl.write.Number(1, 6, partie.getInput_Parcelle_equilibre());
		      jxl.write.Number number4 = new jxl.write.Number(1, 7, partie.getInput_Surface_utile());
		      jxl.write.Number number5 = new jxl.write.Number(1, 8, partie.getInput_Quantite_Optimale());
		      jxl.write.Number number6 = new jxl.write.Number(1, 9, partie.getInput_Rock_Table_Depth());
		      jxl.write.Number number7 = new jxl.write.Number(1, 10, partie.getOutput_Water_Area());
		      jxl.write.Number number8 = new jxl.write.Number(1, 11, partie.getOutput_Taux_Recharge());
		      jxl.write.Number number9 = new jxl.write.Number(1, 12, partie.getOutput_Quantite_Recharge());

		      jxl.write.Number number10 = new jxl.write.Number(1, 14, partie.getInput_Cout_Entretien_Parcelle());
		      jxl.write.Number number11 = new jxl.write.Number(1, 15, partie.getInput_Productivite_parcelle());
		      jxl.write.Number number12 = new jxl.write.Number(1, 16, partie.getInput_Taux_Change());
		      jxl.write.Number number13 = new jxl.write.Number(1, 17, partie.getInput_Cout_Forage());
		      
		      s.addCell(number);
		      s.addCell(number1);
		      s.addCell(number2);
		      s.addCell(number3);
		      s.addCell(number4);
		      s.addCell(number5);
		      s.addCell(number6);
		      s.addCell(number7);
		      s.addCell(number8);
		      s.addCell(number9);
		      s.addCell(number10);
		      s.addCell(number11);
		      s.addCell(number12);
		      s.addCell(number13);
		      
		      // s1x is the top row of the current turn block. Row 2 holds player names, so block 0
		      // starts at row 3.
		      int s1x=3;
		      
		      // Turns 0 through tour inclusive are exported, with captions numbered from 1.
		      for(int i=0;i<tour+1;i++){
		    	  Label to= new Label(0, s1x, p.getProperty("tour")+(i+1),titleFormat);
		    	  s1.addCell(to);
				  // Seven captions in column 1 name the block's rows: depth, parcels, asked,
				  // received, money back, added depth and added parcels.
				  Label a=new Label(1, s1x, p.getProperty("profondeurforage"));
				  s1.addCell(a);
				  Label a1=new Label(1, s1x+1, p.getProperty("parcels"));
				  s1.addCell(a1);
				  Label a2=new Label(1, s1x+2, p.getProperty("eau"));
				  s1.addCell(a2);  
				  Label a3=new Label(1, s1x+3, p.getProperty("quantite_recu"));
				  s1.addCell(a3);  
				  Label a4=new Label(1, s1x+4, p.getProperty("money_back"));
				  s1.addCell(a4);  
	              Label a5=new Label(1, s1x+5, p.getProperty("addprofondeurforage"));
				  s1.addCell(a5);
				  Label a6=new Label(1, s1x+6, p.getProperty("addparcels"));
				  s1.addCell(a6);
				  // getInput_Nombre_Pionniers sets the player count, so the list must hold at
				  // least that many entries. Player y fills column 2+y, and the names are written
				  // to row 2 again on every turn pass.
				  for(int y=0;y<partie.getInput_Nombre_Pionniers();y++){		
					  Label nom = new Label(2+y, 2, exploitation.get(y).getName());
					  s1.addCell(nom);  
					  jxl.write.Number num = new jxl.write.Number(2+y, s1x, exploitation.get(y).getDepth(i));
					  s1.addCell(num);  
					  jxl.write.Number num1 = new jxl.write.Number(2+y, s1x+1, exploitation.get(y).getParcels(i));
					  s1.addCell(num1);  
					  jxl.write.Number num2 = new jxl.write.Number(2+y, s1x+2, exploitation.get(y).getAsked(i));
					  s1.addCell(num2);
					  jxl.write.Number num3 = new jxl.write.Number(2+y, s1x+3, exploitation.get(y).getReceived(i));
					  s1.addCell(num3);
					  jxl.write.Number num4 = new jxl.write.Number(2+y, s1x+4, exploitation.get(y).getMoney_back(i));
					  s1.addCell(num4);
					  jxl.write.Number num5 = new jxl.write.Number(2+y, s1x+5, exploitation.get(y).getAdd_drilling_depth(i));
					  s1.addCell(num5);
					  jxl.write.Number num6 = new jxl.write.Number(2+y, s1x+6, exploitation.get(y).getAdd_parcels(i));
					  s1.addCell(num6);
				  }
				  
				  // Blocks are 8 rows apart, seven data rows and one blank, so turn 1 starts at
				  // row 11.
				  s1x=s1x+8;
		      }		      

		      
		      
			w.write();
			}finally{
			w.close();
			}
			System.out.println("Le fichier \"sortie.xls\" à été généré correctement.");
			
		}catch(WriteException e){
			// A failure reaches the caller as an IOException, so no success is shown for it.
			throw new IOException(e);
		}
	}
}
