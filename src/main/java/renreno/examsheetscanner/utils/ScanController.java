/*
 * Public entry point for scanning. Callers push bitmap or file-name packets into a one-slot queue
 * that a ScanThread drains, set tuning values that the thread reads before each scan, and receive
 * results through the CallbackHandler. start must be called before any packet is consumed. stop
 * drains the queue, sends STOP and joins the worker, so a later start creates a fresh thread.
 */
package renreno.examsheetscanner.utils;

import java.util.concurrent.LinkedBlockingQueue;

import renreno.examsheetscanner.natives.ExamSheetScanner;

public class ScanController {
	protected ExamSheetScanner scanner = new ExamSheetScanner();
	/**
	 * The capacity is 1, so offer drops a new image whenever another is still waiting.
	 */
	protected LinkedBlockingQueue<Packet> packetQueue = new LinkedBlockingQueue<Packet>(1);
	protected ScanThread worker = null;
	protected boolean running = false;
	protected CallbackHandler handler = null;
 
 /**
  * A value of -1 leaves the scanner's own setting untouched, because the worker applies only
  * values above -1.
  */
 protected int differRange = -1;
 protected int luminanceSensitivity = -1;
 protected int thresholdVersion1 = -1;
 protected int thresholdVersion2 = -1;
 protected int readVersion = 0;
 protected int imageWidth = 720;
 protected int imageHeight = 480;
 protected int scanMode = 2;

	public void start() {
		if(worker == null) {
			worker = new ScanThread(this);
			worker.running = true;
			worker.start();
			running = true;
		}
	}

  public void setLuminanceSensitivity(int value) {
	  luminanceSensitivity = value;
	}
	
  public void offerBitmap(int bitsPerPixel, int width, int height, byte[] data, boolean last) {
		BitmapPacket packet = new BitmapPacket(bitsPerPixel, width, height, data, last);
		if(packet.type == PacketType.BITMAP) {
			packetQueue.offer(packet);
		}
	}

	public void offerFileName(FileNamePacket packet) {
		if(packet.type == PacketType.IMAGE_FILE_NAME) {
			packetQueue.offer(packet);
		}
	}

	public void setHandler(CallbackHandler value) {
    this.handler = value;
	}

	public void restart() {
		if((running) && (worker != null) && (worker.running)) {
			// Pending images are discarded first so the restart packet takes the only slot instead
			// of waiting behind an image.
			while(packetQueue.poll() != null) {;	}
			try { packetQueue.put(new RestartPacket()); } catch(InterruptedException e) {;}
		}
	}

  public void setThresholdVersion1(int value) {
	  thresholdVersion1 = value;
	}
	
	public void stop() {
		if(worker != null) {
			if((running) && (worker.running)) {
				while(packetQueue.poll() != null) {;	}
				try { packetQueue.put(new StopPacket()); } catch(InterruptedException e) {;}
			}
			if(worker.running) {
				try { worker.join(); } catch (InterruptedException e) {;}
			}
		  worker = null;
		  running = false;
		}
	}

	public void setThresholdVersion2(int value) {
		this.thresholdVersion2 = value;
	}
	
	public void setImageHeight(int value) {
		this.imageHeight = value;
	}
	
	public void setScanMode(int value) {
		this.scanMode = value;
	}
}
