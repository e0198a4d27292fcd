/*
 * Downloads one or more files described by a JSON object on a background AsyncTask, shows a
 * horizontal progress dialog over the given activity, and hands a JSON result string to a
 * FileTransferAgentResponse delegate. A caller sets delegate and then calls init with a mode and
 * the download info; init sets the dialog text, builds a FileDownLoadThread and executes it. The
 * task reads the entries keyed "0", "1", and so on, streams each URL to a file, then handles the
 * file by mode: it either checks that the file exists or extracts it as a zip. The fields
 * DownloadFilePath, MenuTitle and ProgressDialog_Msg are shared between the agent and the task and
 * are rewritten for each entry.
 */
package com.lorbemex.centuryVlink.util_group;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.lorbemex.centuryVlink.app.Singleton;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import net.sf.jazzlib.ZipEntry;
import net.sf.jazzlib.ZipInputStream;

import org.json.JSONObject;

public class FileDownLoadAgent {
	
	/**
	 * MFINITY_APPLICATION, FILE and APPLICATION only check that the saved file exists, ZIP_COMMON
	 * and ZIP_WEBAPP extract the archive, and NONE only selects the generic dialog text.
	 */
	public static final String ZIP_WEBAPP = "ZIP_WEBAPP";
	public static final String MFINITY_APPLICATION = "MFINITY_APPLICATION";
	public static final String FILE = "FILE";
	public static final String ZIP_COMMON = "ZIP_COMMON";
	public static final String APPLICATION = "APPLICATION";
	public static final String NONE = "NONE";

	/**
	 * Folder for the current entry; doInBackground sets it for each entry, and ZIP_EXTRACTING
	 * reads it as the extraction target, so it must be set before extraction runs.
	 */
	String DownloadFilePath = null;
	public String ProgressDialog_Msg = null;
	/**
	 * Receives the result string in onPostExecute, so it must be assigned before the task
	 * finishes.
	 */
	public FileTransferAgentResponse delegate = null;
	String MenuTitle = null;	 
	Singleton singleton;
	Activity activity;
	
	public FileDownLoadThread filedownloadthread;	 
	public FileDownLoadAgent(Activity activity) 
	{
		try 
		{
			this.activity = activity;
			// The cast requires the activity's Application to be a Singleton; a failure is only
			// logged, and singleton stays null.
			singleton = (Singleton) this.activity.getApplication();
		} 
		catch (Exception e) {
			Log.d("test","FileDownLoadAgent  " + e.toString());
			e.printStackTrace();
		}
		 
	}
	
	
	/**
	 * The three per-menu messages end in spaces so that an "n/total" counter can be appended
	 * later; an unknown mode leaves the message unchanged.
	 */
	public void setProgressDialogMSG(String mode)
	{
		if(mode.equals(NONE))
			ProgressDialog_Msg = "Please Wait....";
		if(mode.equals(MFINITY_APPLICATION))
			ProgressDialog_Msg = "Downloading file(mFinity Package). Please wait...    1/1";
		if(mode.equals(ZIP_COMMON))
			ProgressDialog_Msg = "Downloading file. Please wait...   1/1";
		if(mode.equals(ZIP_WEBAPP))
			ProgressDialog_Msg = "Downloading file("+MenuTitle+"). Please wait...    ";
		if(mode.equals(APPLICATION))
			ProgressDialog_Msg = "Downloading file("+MenuTitle+"). Please wait...    ";
		if(mode.equals(FILE))
			ProgressDialog_Msg = "Downloading file("+MenuTitle+"). Please wait...    ";
	}

	/**
	 * Executes with the JSON text only, so DownloadInfo[1] is absent and the cookie step in
	 * doInBackground fails and is logged.
	 */
	public void FileDownloadAsyncTask(String param)
	{
		try 
		{
			filedownloadthread.execute(param);
		} catch (Exception e) {			 
			e.printStackTrace();
		}
	}
	
	/**
	 * The second argument arrives as DownloadInfo[1] and is sent as the Cookie header on each
	 * request.
	 */
	public void FileDownloadAsyncTask(String param,String param2)
	{
		try 
		{
			filedownloadthread.execute(param,param2);
		} catch (Exception e) {			 
			e.printStackTrace();
		}
	}

	public void init(String mode, JSONObject downloadInfo)
	{
		setProgressDialogMSG(mode);
		// An AsyncTask can execute only once, so each init builds a new task; the count passed
		// here is the number of top-level keys, and doInBackground recomputes it.
		filedownloadthread = new FileDownLoadThread(mode, downloadInfo.length());
		FileDownloadAsyncTask(downloadInfo.toString());
	}

	public void init(String mode, JSONObject downloadInfo, String cookie)
	{
		setProgressDialogMSG(mode);
		filedownloadthread = new FileDownLoadThread(mode, downloadInfo.length());
		FileDownloadAsyncTask(downloadInfo.toString(), cookie);
	}
	 
	public class FileDownLoadThread extends AsyncTask<String, Integer, String>
	{
		private String mode = MFINITY_APPLICATION;
		private ProgressDialog progress;
		/**
		 * The 1-based number of the entry being fetched, shown as "n/total" in ZIP_WEBAPP mode.
		 */
		private int downloadcount = 1;
		private int totalCount = 1;
		 
		public FileDownLoadThread(String mode,int mTotalCount)
		{
			this.mode = mode;
			totalCount = mTotalCount;
		}

		/**
		 * Returns {"TYPE": mode, "VALUE": ...}; VALUE is the path if the file exists, "SUCCEED" or
		 * "FAILED" for zip modes, and absent when a null is put or the mode is unknown, because
		 * org.json drops null values.
		 */
		public JSONObject returnData(String downloadFilePath,String mode)
		{
			JSONObject returnObj = new JSONObject();
			try 
			{
				returnObj.put("TYPE",mode);
				if(mode.equals(MFINITY_APPLICATION))
					returnObj.put("VALUE", APPLICATION_SAVE(downloadFilePath) == null ? null : downloadFilePath);
				else if(mode.equals(ZIP_COMMON))
					returnObj.put("VALUE", ZIP_EXTRACTING(downloadFilePath)? "SUCCEED" :"FAILED");
				else if(mode.equals(ZIP_WEBAPP))
					returnObj.put("VALUE", ZIP_EXTRACTING(downloadFilePath)? "SUCCEED" :"FAILED");
				else if(mode.equals(FILE))
					returnObj.put("VALUE", FILE_SAVE(downloadFilePath) == null ? null : downloadFilePath);
				else if(mode.equals(APPLICATION))
					returnObj.put("VALUE", APPLICATION_SAVE(downloadFilePath)  == null ? null : downloadFilePath);
			} catch (Exception e) {
				Log.d("test","FileDownLoadAgent returnData " + e.toString());
				e.printStackTrace();
			}
			return returnObj;
		}
		
		public String APPLICATION_SAVE(String downloadFilePath)
		{
			String ReturnValue = null;
			File file = new File(downloadFilePath); 
			if(file.exists())
				ReturnValue = downloadFilePath;
			return ReturnValue;
		}
			 
		/**
		 * Unpacks the archive into DownloadFilePath; the finally block deletes the archive whether
		 * extraction succeeds or fails.
		 */
		public boolean ZIP_EXTRACTING(String fileName)
		{
			String unzipLocation = DownloadFilePath;
			try 
			{
					FileInputStream fin = new FileInputStream(fileName);
					ZipInputStream zin = new ZipInputStream(new BufferedInputStream(fin));
					ZipEntry ze = null;
					while ((ze = zin.getNextEntry()) != null) 
					{
						String path = unzipLocation + File.separator + ze.getName();
						File unzipFile = new File(path);
						// skip entries that would be written outside the target folder
						if (!unzipFile.getCanonicalPath().startsWith(new File(unzipLocation + File.separator).getCanonicalPath() + File.separator))
							continue;
						if (ze.isDirectory()) 
						{ 
						    unzipFile.mkdirs();
						} 
						else 
						{
							String dirPath = unzipFile.getParent();
						    File dir = new File(dirPath);
						    dir.mkdirs();
						    int size; 
						    byte[] buffer = new byte[4096];
						    // Each entry overwrites any existing file; read returns -1 at the end
						    // of the current entry, not at the end of the archive.
						    FileOutputStream out = new FileOutputStream(path, false);
						    BufferedOutputStream bo = new BufferedOutputStream(out, 4096);
						    while ((size = zin.read(buffer, 0, buffer.length)) != -1) 
							{
						        bo.write(buffer, 0, size);
						    }
						    bo.flush();
						    bo.close();
						}
					}
				    zin.close();
				    return true;
			} 
			catch (FileNotFoundException e) 
			{
				e.printStackTrace();
				new File(fileName).delete();
				return false;
			} 
			catch (IOException e) 
			{
				e.printStackTrace();
				return false;
			}
			finally
			{
				new File(fileName).delete();
			}
		}
		 
		/**
		 * Same check as APPLICATION_SAVE, but returns file.getPath().
		 */
		public String FILE_SAVE(String downloadFilePath)
		{
			String ReturnValue = null;
			File file = new File(downloadFilePath); 
			if(file.exists())
				ReturnValue = file.getPath();
			return ReturnValue;
		}
		 
		public void WEBAPP_InfoSave(String mode, String version)
		{
			mode.equals(ZIP_WEBAPP);
		}
		 
		
		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();
 
			try 
			{
				progress = new ProgressDialog(activity);
				progress.setMessage(ProgressDialog_Msg);
				if(ZIP_WEBAPP.equals(mode))
					progress.setMessage(ProgressDialog_Msg +  downloadcount + "/"+  totalCount);
				progress.setIndeterminate(false);
				// Progress runs on a 0 to 100 percent scale.
				progress.setMax(100);
				progress.setProgress(0);
				progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				progress.setCancelable(false);
				progress.show();
			} catch (Exception e) {
				Log.d("test","onPreExecute " + e.toString());
				e.printStackTrace();
			}
		}
		 
		@Override
		protected String doInBackground(String... DownloadInfo) 
		{
			publishProgress(0);
			
			downloadcount = 1;
			
			int count;
			String MenuNo,Url, version = null;
			String DownLoadMode    = NONE;
			String FileName		   = null;
			String returnValue     = null;
			JSONObject JSONdownloadInfo;
			 
			try 
			{
				// Entries are read by the string keys "0" to "n-1"; a missing key or field is only
				// logged, Url stays null, and the other values keep those of the previous entry.
				JSONdownloadInfo = new JSONObject(DownloadInfo[0]);
				totalCount = JSONdownloadInfo.length(); 
				 
				for (int i = 0; i < JSONdownloadInfo.length(); i++) 
				{
					publishProgress(0);
					
					Url = null;
					try 
					{
						JSONObject parent = JSONdownloadInfo.getJSONObject(Integer.toString(i));
						
						Url              = parent.getString("Url");
						MenuNo           = parent.getString("MenuNo");
						DownLoadMode	 = parent.getString("DownLoadMode");
						 
						DownloadFilePath = parent.getString("DownloadFilePath");

						File mfolder = new File(DownloadFilePath);
						 
						if (!mfolder.exists())
							mfolder.mkdirs();
						
						// Other modes save into a per-menu subfolder; for example, folder
						// "/data/web/" with MenuNo "12" becomes "/data/web/12/".
						if(!(DownLoadMode.equals(MFINITY_APPLICATION) || DownLoadMode.equals(FILE)))
						{
							DownloadFilePath = DownloadFilePath + MenuNo;
							File mfolder2 = new File(DownloadFilePath);
							if (!mfolder2.exists())
								mfolder2.mkdirs();
							DownloadFilePath = DownloadFilePath + "/";
						}
						MenuTitle = parent.getString("Title");
						version =  parent.getString("Version");
						FileName = parent.getString("FileNm");
					} catch (Exception e) {
						singleton.logCat("doInBackground Exception  " + e.toString());
					}
					
					
					ProgressDialog_Msg = "Downloading file(" +  MenuTitle + "). Please wait...    ";
					// A FileNm of "*" takes the last URL path segment; for example,
					// ".../pkg/app.zip" gives "app.zip".
					if(FileName.equals("*"))
					{
						String tmp[] = Url.split("/");
						FileName = tmp[tmp.length-1];
					}
					URL url = new URL(Url);
					URLConnection conexion = url.openConnection();
					
					try 
					{
						conexion.setRequestProperty("Cookie",DownloadInfo[1]);
					} catch (Exception e) {
					    singleton.logCat("Cookie 없음");
					}
					
					publishProgress(0);
					// The connect timeout is 50 s and the read timeout is 15 s.
					conexion.setConnectTimeout(50000);
					conexion.setReadTimeout(15000);
					conexion.connect();
					
					int lenghtOfFile = conexion.getContentLength();
					
					InputStream input = new BufferedInputStream(conexion.getInputStream(),8192);
					OutputStream output = new FileOutputStream(DownloadFilePath + FileName);
					
					byte data[] = new byte[1024];
					
					long total = 0;
					
					while ((count = input.read(data)) != -1)
					{
						total +=count;
						// Subtracting one keeps the bar below 100 until publishProgress(100) after
						// the file is done; for example, 512 of 1024 bytes shows 49.
						publishProgress((int) ((total * 100) / lenghtOfFile)-1);
						output.write(data, 0, count);
						output.flush();
				     }

					// flushing output
					output.flush();
					// closing streams
					
					output.close();
					input.close();
					// returnValue is overwritten on each pass, so only the last entry's result is
					// delivered.
					returnValue = returnData(DownloadFilePath + FileName,DownLoadMode).toString();
					// A version of "*" leaves the stored WebAppVer unchanged.
					if(!version.equals("*"))
						singleton.setPreference("WebAppVer", version);
					
					downloadcount++;
					publishProgress(100);
				} 
				
			} catch (Exception e) {
			 
				e.printStackTrace();
				// Any failure dismisses the dialog and returns only {"TYPE": mode}, which discards
				// earlier entries' results.
				if(progress.isShowing())
					progress.dismiss();
				try 
				{
					JSONObject temp = new JSONObject();
					temp.put("TYPE", DownLoadMode);
					returnValue = temp.toString();
				} catch (Exception e2) {
				}
			}
			return returnValue;
		}
		 
		@Override
		protected void onProgressUpdate(Integer... values) 
		{
			try 
			{
				// Only ZIP_WEBAPP mode appends the entry counter to the message.
				if(mode.equals(ZIP_WEBAPP))
					progress.setMessage(ProgressDialog_Msg +   downloadcount + "/" + totalCount);
				else
					progress.setMessage(ProgressDialog_Msg);
				progress.setProgress(values[0]);
			} catch (Exception e) {
				Log.d("test","onPreExecute  " + e.toString());
				e.printStackTrace();
			}
		}
		 
		@Override
		protected void onPostExecute(String result) 
		{
			try 
			{
				Log.d("test","onPostExecute " + result);
				// The delegate is called before the dialog is dismissed; if it throws, the
				// exception is logged and the dialog stays open.
				delegate.DownLoadProcessFinish(result);
				if(progress.isShowing())
					progress.dismiss();
			} catch (Exception e) {
				Log.d("test","onPostExecute " + e.toString());
				e.printStackTrace();
			}
		}
	}
}
