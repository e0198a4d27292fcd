/*
 * Callbacks through which transfer agents report upload and download result strings.
 */
package com.lorbemex.centuryVlink.util_group;

public interface FileTransferAgentResponse 
{
	public void UpLoadProcessFinish(String output);
	public void DownLoadProcessFinish(String output);
}
