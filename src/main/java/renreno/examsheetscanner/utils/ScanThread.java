/*
 * Worker loop that takes packets from the controller's queue and runs each image through the
 * native scanner. For a BITMAP or IMAGE_FILE_NAME packet, it sets up a scanner context with the
 * controller's current settings, loads the image, reads the result into a ResultsPacket, releases
 * the context and posts the result. STOP ends the loop. PAUSE, and a success or a non-last image,
 * make it wait for RESTART or STOP.
 */
package renreno.examsheetscanner.utils;

public class ScanThread extends Thread {
	final ScanController owner;

	public boolean running = false;

	protected ScanThread(ScanController controller) {
		super();
		this.owner = controller;
	}
	
	public void run() {
		// Indexed by the scanner's error code, 0 through 6; the chosen text goes into
		// ResultsPacket.message.
		String[] messages = {
			"识别失败，请检查答题卡是否有残缺、不平整或乱涂乱画的现象。", //0;
			"识别失败，内存不足！", //1;
			"识别失败，图像不完整或未检测到答题卡！请对准答题卡，并确保四个角的圆圈在屏幕内。", //2;
			"识别失败，定位点解析错误！请检查答题卡是否有残缺、不平整或乱涂乱画的现象。", //3;
			"识别失败，请检查题与题之间是否有粘连，如果有，请擦掉再试一试。", //4;
			"识别失败，摄像头距离答题卡太远！请将摄像头向答题卡靠近一些；不行再试试旋转90度再靠近一些。", //5;
			"识别成功！"}; //6;

		while(running) {
	  try {
				// poll does not block, so an empty queue sends the loop straight back to the
				// running check.
				Packet packet = owner.packetQueue.poll();
				if(packet != null) {
					if(packet.type == PacketType.PAUSE) {
						while(running) {
							Packet next = owner.packetQueue.poll();
							if(next == null) { continue; }
							if(next.type == PacketType.RESTART) { break; }
							if(next.type == PacketType.STOP) {
								running = false;
						    break;
							}
						}
					}
					if(packet.type == PacketType.STOP) {
						running = false;
						break;
					}
					if((packet.type == PacketType.BITMAP) || (packet.type == PacketType.IMAGE_FILE_NAME)) {
						boolean last = true;
						// The finished notification is sent when an image is picked up, before it
						// is scanned.
						if(owner.handler != null) { owner.handler.notifyFinished(); }
				    owner.scanner.createContext();
				    if(owner.differRange > -1) 	owner.scanner.applyDifferRange(owner.differRange);
				    if(owner.luminanceSensitivity > -1) 	owner.scanner.applyLuminanceSensitivity(owner.luminanceSensitivity);
				    if(owner.thresholdVersion1 > -1)	owner.scanner.applyThresholdVersion1(owner.thresholdVersion1);
				    if(owner.thresholdVersion2 > -1)	owner.scanner.applyThresholdVersion2(owner.thresholdVersion2);
			      owner.scanner.applyReadVersion(owner.readVersion);
				    // The minimum size comes from imageHeight, while imageWidth is passed only
				    // when loading from a file.
				    owner.scanner.applyMinSize(owner.imageHeight);
				    if(packet.type == PacketType.BITMAP) {
				    	BitmapPacket bitmapPacket = (BitmapPacket)packet;
				    	last = bitmapPacket.last;
				    	owner.scanner.setBitmapBuffer(bitmapPacket.bitsPerPixel, bitmapPacket.width, bitmapPacket.height, bitmapPacket.data);				    	
						}
						else {
				    	FileNamePacket fileNamePacket = (FileNamePacket)packet;
				    	last = fileNamePacket.last;
					    owner.scanner.setBitmapFromFile(fileNamePacket.fileName, owner.imageWidth);
				    }
				    owner.scanner.createOutputBitmap(owner.scanMode, 32);			
				    boolean ok = owner.scanner.readContextOk();
						ResultsPacket rp = new ResultsPacket();
						rp.errorCode = owner.scanner.getLastError();
						rp.message = "";
				    // Error codes at or beyond the table length leave the message empty.
				    if(rp.errorCode < messages.length) { rp.message = messages[rp.errorCode]; }
						rp.bitmap = owner.scanner.getSourceBitmap();
						rp.previewBitmap = owner.scanner.getOutputBitmap();
				    rp.scanImage = owner.scanner.getSourceResult();
				    rp.binaryImage = owner.scanner.getOutputResult();
				    // Recognised fields are read only on success. Otherwise they keep the
				    // ResultsPacket defaults, and computeStats sees null arrays, giving a
				    // minCertainty of 100 and an answerCount of 0.
				    if(ok) {
					    rp.pageIndex = owner.scanner.getVersionNumber();
					    rp.cardId = owner.scanner.getNumberString();
					    rp.subject = owner.scanner.getSubjectString();
					    rp.numberCertainties = owner.scanner.getNumberCertainties();
					    rp.subjectCertainties = owner.scanner.getSubjectCertainties();
							rp.answers = owner.scanner.getAnswerStrings();
							rp.answerCertainties = owner.scanner.getAnswerCertainties();
						}
				    rp.computeStats();
				    owner.scanner.releaseContext();
						if(owner.handler != null) { owner.handler.notifyResult(ok, last, rp); }
						// After a success, or an image not marked last, later images are polled
						// and dropped until RESTART or STOP arrives. A failed last image lets the
						// next queued image through.
						if((ok) || (!last)) {
							while(running) {
								Packet next = owner.packetQueue.poll();
								if(next == null) { continue; }
								if(next.type == PacketType.RESTART) { break; }
								if(next.type == PacketType.STOP) {
									running = false;
							    break;
								}
							}
						}
					}
				}
		}
	  catch(Exception e) {
		  // The error is reported and the loop goes on to the next packet, since running is still
		  // true.
		  if(owner.handler != null) { owner.handler.notifyError(e.getMessage()); }
		}
		}
	}
}
