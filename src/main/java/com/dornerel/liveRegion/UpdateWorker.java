/*
 * Runs a single update step on its own thread and then hands control to another disc title. A
 * general purpose register (GPR) holds a small state number that picks the branch. State 0 fetches
 * a version text over HTTP into the disc's binding-unit folder, and also a zip archive when the
 * versions differ or no archive is present. State 1 unpacks that archive and asks the virtual file
 * system to apply the extracted update.xml and update.sf. State 2 sets the register back to 1 and
 * restarts the update title. Each branch rewrites the register before it starts the next title, so
 * later starts move through the sequence.
 */
package com.dornerel.liveRegion;

import com.dornerel.config.PlaybackConfig;
import com.dornerel.media.VideoPlayer;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.tv.service.SIManager;
import javax.tv.service.selection.ServiceContextFactory;

import org.bluray.net.BDLocator;
import org.bluray.system.RegisterAccess;
import org.bluray.ti.DiscManager;
import org.bluray.ti.Title;
import org.bluray.ti.selection.TitleContext;
import org.bluray.vfs.VFSManager;

/**
 * Each instance runs run() once and ends after it tries to start a title.
 */
class UpdateWorker extends Thread {
	final Updater owner;
	
	/**
	 * These stay null until loadDiscInfo succeeds; together they form the local folder
	 * root/org/disc/.
	 */
	private String organizationId = null;
	private String bindingUnitRoot = null;
	private String discId = null;
	
	UpdateWorker(Updater updater) {
		owner = updater;
		organizationId = null;
		bindingUnitRoot = null;
		discId = null;
	}
	
	/**
	 * The state register is read again in each condition; a value above 2 matches no branch, so
	 * the thread ends without starting a title.
	 */
	public void run() {
		System.out.println("############### ************************************************* ###############");
		System.out.println("############### *********Updater****************************** ############### RegisterAccess.getInstance().getPSR(RegisterAccess.PSR_TITLE_NR): " + RegisterAccess.getInstance().getPSR(RegisterAccess.PSR_TITLE_NR));
		if (RegisterAccess.getInstance().getGPR(Updater.getStateGpr(owner)) < 0) {
			// no update pending: refresh the VFS and start the fallback title

			requestVfsUpdate(null, null);

			System.out.println("############### *********starting firstplay 1***************** ###############");
			startTitle(Updater.getFallbackTitle(owner));
			return;

		} else if (RegisterAccess.getInstance().getGPR(Updater.getStateGpr(owner)) == 0) {
			// fetch the update description and, if needed, the update archive

			RegisterAccess.getInstance().setGPR(Updater.getStateGpr(owner), -1);

			// The state was already set to -1, so a run that stops partway leaves the register
			// negative and the next start takes the fallback branch.
			boolean success = false;
			if (loadDiscInfo()) {
				// The path ends with a separator, which unzipArchive needs because it appends the
				// archive name directly.
				String localFolder = bindingUnitRoot + File.separator + organizationId + File.separator + discId + File.separator;
				// Ends with a slash so that downloadFile can append the file name directly.
				String remoteFolder = "http://bdlive.vendor.example/" + PlaybackConfig.defaultSettings + "/" + discId + "/";

				if (downloadFile("update.txt", remoteFolder, localFolder)) {
					// if default.txt == update.txt and default.zip exists, nothing to download;
					// otherwise show the info playlist, download update.zip and
					// replace default.txt/zip with it

					File defaultFile = new File(localFolder, "default.txt");
					File updateFile = new File(localFolder, "update.txt");
					File bdromFile = new File(localFolder, "default.zip");
					File bdromUpdateFile = new File(localFolder, "update.zip");
					// readFirstLine returns null for a missing or unreadable file, so a null
					// current version forces the download path.
					String defaultVersion = readFirstLine(defaultFile);
					String currentVersion = readFirstLine(updateFile);

					// For example, if default.txt and update.txt both start with 5 and default.zip
					// exists, nothing is fetched; if update.txt starts with 6, the archive is
					// downloaded.
					if (bdromFile.exists() && currentVersion != null && currentVersion.equals(defaultVersion)) {
						success = true;
						try {
							updateFile.delete();
						} catch (SecurityException e) {
						}
					} else {
						try {
							// Any playback failure is ignored, so the archive download still runs.
							new VideoPlayer("bd://PLAYLIST:00999", "INFO").play();
						} catch (Exception e) {
						}
						if (downloadFile("update.zip", remoteFolder, localFolder)) {
							try {
								// Deleting the old archive and version file first clears both
								// names before update.zip and update.txt are renamed onto them.
								if (bdromFile.exists())
									bdromFile.delete();
								if (defaultFile.exists())
									defaultFile.delete();
								bdromUpdateFile.renameTo(bdromFile);
								updateFile.renameTo(defaultFile);
								success = true;
							} catch (SecurityException e) {
							}
						}
					}
				}
			}

			// The state moves to 1 whether or not the download worked; the VFS refresh is always
			// requested first, and the update title starts only if that request and the download
			// both succeeded.
			RegisterAccess.getInstance().setGPR(Updater.getStateGpr(owner), 1);
			System.out.println("############### *********starting firstplay 2 or updater***************** ###############");
			startTitle(requestVfsUpdate(null, null) && success ? Updater.getUpdateTitle(owner) : Updater.getFallbackTitle(owner));
			return;

		} else if (RegisterAccess.getInstance().getGPR(Updater.getStateGpr(owner)) == 1) {
			// unzip default.zip into the disc folder and request a VFS update
			// with the extracted update.xml/update.sf ; set GPR 2

			RegisterAccess.getInstance().setGPR(Updater.getStateGpr(owner), -1);

			boolean success = false;
			if (loadDiscInfo()) {
				String localFolder = bindingUnitRoot + File.separator + organizationId + File.separator + discId + File.separator;

				// The extracted entries are written next to default.zip in the disc folder.
				if (unzipArchive(localFolder, "default.zip")) {
					File xmlUpdateFile = new File(localFolder, "update.xml");
					File xmlUpdateSignatureFile = new File(localFolder, "update.sf");

					// Only a successful VFS request moves the state to 2; otherwise it stays at
					// -1.
					if (xmlUpdateFile.exists() && xmlUpdateSignatureFile.exists()
							&& requestVfsUpdate(xmlUpdateFile.getAbsolutePath(), xmlUpdateSignatureFile.getAbsolutePath())) {
						success = true;
						RegisterAccess.getInstance().setGPR(Updater.getStateGpr(owner), 2);
					}
				}
			}

			// The title register is cleared after it is read, so its value is used at most once.
			// For example, 5 with success starts title 5, while 0 or a failed unpack starts the
			// fallback title.
			int gprBdLiveTitle = RegisterAccess.getInstance().getGPR(Updater.getBdLiveTitleGpr(owner));
			RegisterAccess.getInstance().setGPR(Updater.getBdLiveTitleGpr(owner), 0);

			System.out.println("############### *********starting firstplay 3 or gprBdLiveTitle ***************** ############### gprBdLiveTitle: " + gprBdLiveTitle);
			startTitle(success && gprBdLiveTitle > 0 ? gprBdLiveTitle : Updater.getFallbackTitle(owner));
			return;

		} else if (RegisterAccess.getInstance().getGPR(Updater.getStateGpr(owner)) == 2) {
			// VFS update was requested --> set GPR 1

			RegisterAccess.getInstance().setGPR(Updater.getStateGpr(owner), 1);
			System.out.println("############### *********starting firstplay 4 or updater***************** ###############");
			// No download result is involved here; only the VFS refresh decides between the update
			// title and the fallback title.
			startTitle(requestVfsUpdate(null, null) ? Updater.getUpdateTitle(owner) : Updater.getFallbackTitle(owner));
			return;

		}
	}

	/**
	 * Returns the first line without its terminator, or null for an empty, missing or unreadable
	 * file; if opening fails, the close calls meet null references and their exceptions are
	 * swallowed.
	 */
	private String readFirstLine(File file) {
		InputStreamReader fr = null;
		BufferedReader br = null;

		try {
			fr = new FileReader(file);
			br = new BufferedReader(fr);

			return br.readLine();
		} catch (Exception e) {
		} finally {
			try {
				br.close();
			} catch (Exception e) {
			}
			try {
				fr.close();
			} catch (Exception e) {
			}
		}

		return null;
	}

	/**
	 * Returns false if any lookup throws; fields set before the failure keep their new values.
	 */
	private boolean loadDiscInfo() {
		try {
			organizationId = (String) Updater.getXletContext(owner).getXletProperty("dvb.org.id");
			bindingUnitRoot = System.getProperty("bluray.bindingunit.root");
			discId = DiscManager.getDiscManager().getCurrentDisc().getId();

			return true;
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * Deletes any existing local copy first. A response other than 200 returns false without
	 * creating the file, and an exception deletes the partly written file.
	 */
	private boolean downloadFile(String fileName, String remoteFolder, String localFolder) {
		InputStream in = null;
		OutputStream out = null;
		// The data is copied in chunks of 65536 bytes.
		byte[] buffer = new byte[65536];
		int bytesRead;

		File localFile = new File(localFolder, fileName);

		if (localFile.exists()) {
			localFile.delete();
		}

		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(remoteFolder + fileName).openConnection();
			// Asks the server to close the connection after this single request.
			connection.setRequestProperty("Connection", "close");

			if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				in = new BufferedInputStream(connection.getInputStream());
				out = new BufferedOutputStream(new FileOutputStream(localFile));
				while ((bytesRead = in.read(buffer, 0, buffer.length)) != -1) {
					out.write(buffer, 0, bytesRead);
				}
				// Closing here writes the buffered bytes to the file before true is returned.
				out.close();
				return true;
			}
		} catch (Exception e) {
			try {
				localFile.delete();
			} catch (SecurityException se) {
			}
		} finally {
			try {
				in.close();
			} catch (Exception e) {
			}
			try {
				out.close();
			} catch (Exception e) {
			}
		}

		return false;
	}

	/**
	 * Returns true only after every entry is written. Entries are written directly under
	 * localFolder and no subfolders are created, so an entry inside a missing subfolder makes
	 * FileOutputStream throw and the method returns false.
	 */
	private boolean unzipArchive(String localFolder, String zipFileName) {
		byte[] buffer = new byte[65536];
		int bytesRead;

		ZipInputStream zipIn = null;
		OutputStream out = null;

		try {
			// localFolder must end with a separator, because the archive name is appended to it
			// directly.
			zipIn = new ZipInputStream(new FileInputStream(new File(localFolder + zipFileName)));

			ZipEntry zipEntry;
			while ((zipEntry = zipIn.getNextEntry()) != null) {
				File file = new File(localFolder, zipEntry.getName());
				// An entry whose canonical path falls outside localFolder, such as ../x, stops
				// extraction with false; entries already written stay on disk.
				if (!file.getCanonicalPath().startsWith(new File(localFolder).getCanonicalPath() + File.separator)) {
					return false;
				}
				if (file.exists()) {
					file.delete();
				}
				out = new BufferedOutputStream(new FileOutputStream(file));
				while ((bytesRead = zipIn.read(buffer, 0, buffer.length)) != -1) {
					out.write(buffer, 0, bytesRead);
				}
				out.close();
			}

			return true;
		} catch (Exception e) {
		} finally {
			try {
				zipIn.close();
			} catch (Exception e) {
			}
			try {
				out.close();
			} catch (Exception e) {
			}
		}

		return false;
	}

	/**
	 * Null arguments request a refresh with no update description; any exception from the VFS
	 * manager becomes false.
	 */
	private boolean requestVfsUpdate(String xmlLocator, String xmlSignature) {
		try {
			VFSManager.getInstance().requestUpdating(xmlLocator, xmlSignature, false);
			return true;
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * Finds the title service by number through a BD locator and starts it in this xlet's service
	 * context; a failure is swallowed and returns false, a result every caller ignores.
	 */
	private boolean startTitle(int title) {
		try {
			((TitleContext) ServiceContextFactory.getInstance().getServiceContext(Updater.getXletContext(owner)))
					.start((Title) SIManager.createInstance().getService(new BDLocator(null, title, -1)), true);
			return true;
		} catch (Exception e) {
		}
		return false;
	}
}
