/*
 * Holds one scan outcome filled in by the worker thread: the error code and message, the
 * recognised card id, subject and answers with their per-field certainty scores, and the bitmaps.
 * computeStats derives minCertainty and answerCount from the arrays, and toJson formats them.
 * computeStats must run first for the JSON certainty and answer fields to mean anything.
 */
package renreno.examsheetscanner.utils;

import android.graphics.Bitmap;

import renreno.examsheetscanner.natives.ScanResult;

public class ResultsPacket extends Packet {
 public	String message = null;
 public	int errorCode = 0;
 public	int pageIndex = -1;
 public	int minCertainty = -1;
 public	String cardId = "";
 public	String subject = "";
 public	int[] numberCertainties = null;
 public	int[] subjectCertainties = null;
 public	String[] answers = null;
 public	int[] answerCertainties = null;
 public	int answerCount = 0;
 public	Bitmap bitmap = null;
 public	Bitmap previewBitmap = null;
 public	ScanResult scanImage = null;
 public	ScanResult binaryImage = null;
	
	public ResultsPacket() {
		type = PacketType.RESOULTS;
	}

	/**
	 * Maps a 0 to 100 score onto a 0 to 4 scale by truncating (value+20)*0.04. For example, 60
	 * gives 3.2, so 3, and 0 gives 0.8, so 0. A value of 100 short-circuits to 4, and any result
	 * above 4 is capped at 4.
	 */
	protected int toCertainty(int value) {
		if(value == 100) {
			return 4; 
		}
		else {
			int iv = (byte)(int)((value + 20) * 0.04D);
			if(iv > 4) { iv = 4; } 
			return iv; 
		}
	}
	
	/**
	 * Builds the JSON text by string concatenation, with every value written as a string. Msg is
	 * added only for error codes 0 to 6. When answers is null, the card object is closed right
	 * after className and there is no answer array.
	 */
	public String toJson() {
		String s = "";
		s += "{\n";
		s += "    \"testCard\":[\n";
		s += "        {\n";
		s += "            \"Status\":\"\",\n";
		s += "            \"lastErrorCode\":\"" + errorCode + "\",\n";
		s += "            \"lastAnswerCount\":\"" + answerCount + "\",\n";
		if(errorCode == 0) { s += "            \"Msg\":\"Recognition failure!\",\n"; }
		if(errorCode == 1) { s += "            \"Msg\":\"Out of memory!\",\n"; }
		if(errorCode == 2) { s += "            \"Msg\":\"Some of the corners were not detected!\",\n"; }
		if(errorCode == 3) { s += "            \"Msg\":\"Some of the locations were not detected!\",\n"; }
		if(errorCode == 4) { s += "            \"Msg\":\"Some of the strings were not detected!\",\n"; }
		if(errorCode == 5) { s += "            \"Msg\":\"The camera is too far away from the Exam Sheet!\",\n"; }
		if(errorCode == 6) { s += "            \"Msg\":\"Recognition success!\",\n"; }
		s += "            \"certainty\":\"";
		// An answerCount of 0 means there is no non-empty answer, so the certainty is written as 0
		// instead of mapping minCertainty.
		if(answerCount != 0) { s += toCertainty(this.minCertainty); }
		else { s += "0"; }
		s += "\",\n";
		s += "            \"cardId\":\"";
		if(cardId != null) { s += cardId; }
		s += "\",\n";
		s += "            \"subject\":\"";
		if(subject != null) { s += subject; }
		s += "\",\n";
		s += "            \"userName\":\"Name\",\n";
		if(answers != null) {
  		s += "            \"className\":\"Class\",\n";
	  }
		else {
  		s += "            \"className\":\"Class\"\n";
	  	s += "        }\n";
		}
		if(answers != null) {
  		s += "            \"answer\":[\n";
  		s += "                {\n";
  		// Writes one object per answer, with a 1-based testindex. When answerCount is non-zero,
  		// answerCertainties must be non-null and at least as long as answers.
  		for(int i = 0; i < answers.length; i++) {
  	  	s += "                    \"testindex\":\"";
  	  	s += i + 1;
  	  	s += "\",\n";
  	  	s += "                    \"value\":\"";
  	  	s += answers[i];
  	  	s += "\",\n";
  	  	s += "                    \"certainty\":\"";
  	  	if(answerCount != 0) { s += toCertainty(this.answerCertainties[i]); }
  	  	else { s += "0"; }
  	  	s += "\"\n";
  	  	if(i < answers.length - 1) {
  	    	s += "                },\n";
  	    	s += "                {\n";
  	  	}
  	  	else {
  	    	s += "                }\n";
  	    }
	    }
  		s += "            ]\n";
  		s += "        }\n";
	  }
		s += "    ]\n";
		s += "}\n";
		return s;
	}
	
	/**
	 * minCertainty starts at 100 and ends as the lowest value in subjectCertainties and
	 * answerCertainties. If both are null it stays 100.
	 */
	public void computeStats() {
		minCertainty = 100;
		int i = 0;
		if(subjectCertainties != null) {
			for(i = 0; i < subjectCertainties.length; i++) {
				if(subjectCertainties[i] < minCertainty) {
					minCertainty = subjectCertainties[i];
				}
			}
		}
		if(answerCertainties != null) {
			for(i = 0; i < answerCertainties.length; i++) {
				if(answerCertainties[i] < minCertainty) {
					minCertainty = answerCertainties[i];
				}
			}
		}
		// Searches backwards for the last non-empty answer, so trailing empty answers don't count
		// and all-empty or no answers give 0. Entries must be non-null.
		i = -1;
		if(answers != null) {
			for(i = answers.length - 1; i >= 0; i--) {
				if(!answers[i].equals("")) {
					break;
				}
			}
		}
		// For example, answers {"A","","B",""} stops the search at index 2, giving an answerCount
		// of 3.
		answerCount = i + 1;
	}
}
