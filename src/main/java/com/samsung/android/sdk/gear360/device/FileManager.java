/*
 * Runs file operations on a connected device: paging through its file list, fetching thumbnails
 * and screennails, deleting files, syncing its database, previewing images, and copying files to
 * phone storage with optional stitching. Most public calls first validate their arguments and then
 * go through checkPrecondition. That step asks for the storage card state and hands the answer to
 * a listener object that carries the target operation state (ML or RVF). Results and errors go
 * back through ResponseListener callbacks, never through return values. File-list paging keeps its
 * request parameters and listener in instance fields, so overlapping getFileList calls share that
 * state. The synchronized requestCopyFile and requestPreviewImage download over HTTP, hold the
 * COPYING file control state while they run, and lift their power-off block when done.
 */
package com.samsung.android.sdk.gear360.device;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.StatFs;

import com.samsung.android.meta360.XmpUtil;
import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.ResponseListener.ErrorCode;
import com.samsung.android.sdk.gear360.core.command.CommandFactory;
import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.CommandListener;
import com.samsung.android.sdk.gear360.core.data.CommonInformation;
import com.samsung.android.sdk.gear360.core.data.RemainingStorageInformation;
import com.samsung.android.sdk.gear360.core.state.FileControlState;
import com.samsung.android.sdk.gear360.core.state.OperationState;
import com.samsung.android.sdk.gear360.core.state.StateController;
import com.samsung.android.sdk.gear360.core.state.StateManager;
import com.samsung.android.sdk.gear360.device.data.FileDetailInformation;
import com.samsung.android.sdk.gear360.device.data.FileInformation;
import com.samsung.android.sdk.gear360.device.data.FileListInformation;
import com.samsung.android.sdk.gear360.device.data.FileType;

import mp4.atoms.OpaxParamLoader;
import app.camera.settings.FileItemData;
import app.camera.settings.FileListInformation2;
import app.camera.common.Logger;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileManager {
    /**
     * Buffer size of the BufferedInputStream that getImage wraps around the HTTP response: 32 *
     * 1024 = 32768 bytes.
     */
    public static final int IO_BUFFER_SIZE = 32 * 1024;
    /**
     * One of three codes, together with FILE_SEARCH_ERROR and FILE_NOT_FOUND, that
     * sendFileIdSearchFailedResponse turns into ErrorCode.FILE_NOT_FOUND with an invalid-ID
     * message.
     */
    public static final int NO_SUCH_OBJECT = 701;
    /**
     * Compared against the HTTP response code in getImage, requestCopyFile and
     * requestPreviewImage; a match fails the request with ErrorCode.FILE_CORRUPTED instead of
     * using the body.
     */
    public static final int FILE_CORRUPTED = 890;
    public static final int FILE_NOT_FOUND = 891;
    public static final int FILE_SEARCH_ERROR = 501;

    /**
     * Upper bound for requestNumber in getFileList and for the id list size in deleteFileList; 100
     * is accepted, 101 is rejected with REQUEST_INVALID.
     */
    public static final int MAXIMUM_OPERABLE_COUNT_PER_API = 100;
    /**
     * Output width passed, with IMAGE_HEIGHT, to every stitchImage call; 5472 is exactly 2 * 2736,
     * the same 2:1 ratio requestCopyFile uses to recognise spherical video.
     */
    public static final int IMAGE_WIDTH = 5472;
    public static final int IMAGE_HEIGHT = 2736;
    /**
     * Whole file IDs must match this regex, since the code uses Matcher.matches rather than find:
     * one or two digits, a literal dollar sign, then one to five digits. For example "10$12345"
     * passes, while "123$1" and "1$123456" fail.
     */
    public static final String ID_PATTERN = "[0-9]{1,2}\\$[0-9]{1,5}";
    public static final String VIDEO_FILE_EXTENSION = ".mp4";
    public static final String IMAGE_FILE_EXTENSION = ".jpg";
    /**
     * Suffix appended to the string given to the package-private getLatestThumbnail before it is
     * fetched as a URL.
     */
    public static final String LATEST_THUMBNAIL_POSTFIX = "_TH";

    // limit input buffer to 512Kb
    public static final int INPUT_BUFFER_SIZE = 512 * 1024;

    /**
     * Read timeout in milliseconds, the unit HttpURLConnection.setReadTimeout expects, used by the
     * copy and preview downloads; 60 seconds without data ends the read with an IOException.
     */
    public static final int READ_TIME_OUT = 60000;

    // to get the input stream's byte array buffer 64Kb
    public static final int INPUT_BYTE_SIZE = 64 * 1024;

    /**
     * Minimum free external storage for copyFile: 10 * 1024 * 1024 = 10485760 bytes; below that
     * isMemoryFull reports true.
     */
    public static final long LOW_MEMORY_THRESHOLD = 10 * 1024 * 1024;

    public final Context mContext;
    public final com.samsung.android.sdk.gear360.core.connection.ConnectionManager mConnectionManager;
    public final CommandFactory mCommandFactory;
    public final StateManager mStateManager;
    public final PowerOffTimeCheck mPowerOffTimeCheck;

    /**
     * Paging state for the current getFileList request. The callbacks read these fields when they
     * send, so a second call made before the first folder reply arrives overwrites the start index
     * and count the first request will use.
     */
    public int mStartIndex;
    public int mReturnedCount;
    public int mTotalCount;
    public int mRequestNumber;
    /**
     * Container ID from the folder browse reply; getFileListInformation sends it with the page
     * request.
     */
    public String containerId;
    public FileListInformation mFileListInformation;
    public CommonInformation mCommonInformation;
    /**
     * Collects the FileInformation entries built from list replies; it is handed to
     * mFileListInformation as that object's list.
     */
    public List<FileInformation> mFileInformationList;

    /**
     * Listener of the latest getFileList call; every later stage of the browse chain reports to
     * this field, not to the listener captured when the stage began.
     */
    public ResponseListener<FileListInformation> mFileBrowseListener;

    public static final String TAG = FileManager.class.getSimpleName();

    /**
     * Stores the collaborators and sets the file control state to IDLE through initializeState.
     * stateManager may be null; initializeState then does nothing and getFileList assumes HOME.
     */
    public FileManager(Context context,
            com.samsung.android.sdk.gear360.core.connection.ConnectionManager connectionManager,
            CommandFactory commandFactory, CommonInformation commonInformation,
            StateManager stateManager, PowerOffTimeCheck powerOffTimeCheck) {
        mContext = context;
        mConnectionManager = connectionManager;
        mCommandFactory = commandFactory;
        mStateManager = stateManager;
        mPowerOffTimeCheck = powerOffTimeCheck;
        mFileInformationList = new ArrayList<FileInformation>();
        mFileListInformation = new FileListInformation();
        mCommonInformation = commonInformation;
        initializeState();
    }

    /**
     * Validates in this order: requestNumber at most 100, then at least 1, then startIndex not
     * negative. Each failure reports REQUEST_INVALID when the listener is non-null and returns
     * before any field changes. For example (listener, 0, 150) fails on the first check even
     * though index 0 is valid.
     */
    public void getFileList(ResponseListener<FileListInformation> fileBrowseListener, int startIndex, int requestNumber) {
        final OperationState currentOperationState;
        if(requestNumber > MAXIMUM_OPERABLE_COUNT_PER_API) {
            Logger.e(TAG ,"maximum count per api call is : " + MAXIMUM_OPERABLE_COUNT_PER_API);
            if(fileBrowseListener != null){
                fileBrowseListener.onFailed(ErrorCode.REQUEST_INVALID,
                        "Exceed maximum operable count : " + MAXIMUM_OPERABLE_COUNT_PER_API);
            }
            return;
        }

        if(requestNumber <= 0) {
            Logger.e(TAG ,"Requested count is less then 1");
            if(fileBrowseListener != null){
                fileBrowseListener.onFailed(ErrorCode.REQUEST_INVALID,
                        "invalid request count : " + requestNumber);
            }
            return;
        }

        if(startIndex < 0) {
            Logger.e(TAG ,"Start index is less then 0");
            if(fileBrowseListener != null){
                fileBrowseListener.onFailed(ErrorCode.REQUEST_INVALID,
                        "invalid start index : " + startIndex);
            }
            return;
        }

        // Without a state manager the current state counts as HOME, so the precondition is told a
        // mode change is required.
        if(mStateManager != null) {
            currentOperationState = mStateManager.getOperationState();
            Logger.d(TAG ,"getOperationState : " +currentOperationState);
        } else {
            currentOperationState = OperationState.HOME;
        }
        // store the request parameters
        mFileBrowseListener = fileBrowseListener;
        mStartIndex = startIndex;
        mRequestNumber = requestNumber;
        Logger.d(TAG ,"getFileList");

        // Once the storage check succeeds, the chain continues with the folder browse.
        // changeRequired is true whenever the device is not already in ML, for example when it is
        // in RVF or HOME.
        checkPrecondition(new ResponseListener() {
            @Override
            public void onFailed(ErrorCode errCode, String errMsg) {
                Logger.e(TAG, "onError code : " + errCode + " , message : " + errMsg);
                if (mFileBrowseListener != null) {
                    mFileBrowseListener.onFailed(errCode, errMsg);
                }
            }

            @Override
            public void onSucceed(Object data) {
                getFolderInformation();
            }
        }, OperationState.ML, !(currentOperationState.equals(OperationState.ML)));
    }

    /**
     * First network step of a browse: requests the container ID and, on reply, stores it before
     * requesting the page. Device errors are converted with ErrorCode.convertFrom and sent to the
     * current mFileBrowseListener.
     */
    private void getFolderInformation() {
        mConnectionManager.sendMessage(mCommandFactory.createCommand(
                CommandId.FILE_FOLDER_BROWSE_REQUEST_PHONE_CAMERA, new CommandListener<String>() {
                    @Override
                    public void onDataReceived(String containerID) {
                        containerId = containerID;

                        // Clears the list the result object currently holds before the page
                        // request goes out; both null checks keep this step from throwing when no
                        // list has been set yet.
                        if (mFileListInformation != null && mFileListInformation.getFileInformationList() != null) {
                            mFileListInformation.getFileInformationList().clear();
                        }

                        getFileListInformation();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMessage) {
                        Logger.d(TAG, "onError code : " + errorCode + " , message : " + errorMessage);
                        if (mFileBrowseListener != null) {
                            mFileBrowseListener.onFailed(ErrorCode.convertFrom(errorCode), errorMessage);
                        }
                    }
                }));
    }

    /**
     * Second step: requests the page described by mStartIndex, mRequestNumber and containerId,
     * turns each FileItemData into a FileInformation, and reports the filled mFileListInformation.
     * The start index in the result is taken from the stored field, not from the reply.
     */
    private void getFileListInformation() {
        Logger.d(TAG, "getFileListInformation mStartIndex : " + mStartIndex + " , mRequestNumber : " + mRequestNumber);

        mConnectionManager.sendMessage(mCommandFactory.createCommand(CommandId.FILE_LIST_BROWSE_REQUEST_PHONE_CAMERA,
                new CommandListener<FileListInformation2>() {
                    @Override
                    public void onDataReceived(FileListInformation2 fileListTemp) {
                        // get FileInformation List from FileListData
                        for (FileItemData fileItem : fileListTemp.getFileItems()) {
                            // create FileInformation
                            FileInformation fileInformation = new FileInformation();
                            fileInformation.setId(fileItem.getId());
                            fileInformation.setTitle(fileItem.getItemTitle());
                            fileInformation.setDate(fileItem.getDate());
                            fileInformation.setSize(fileItem.getOriginalFileSize());

                            // Type comes from the directory ending in ".mp4", ignoring case;
                            // anything else, including other video formats or an entry without a
                            // directory, is reported as IMAGE.
                            if (fileItem.getDirectory() != null && fileItem.getDirectory().toLowerCase(Locale.getDefault()).endsWith(VIDEO_FILE_EXTENSION)) {
                                fileInformation.setType(FileType.VIDEO);
                            } else {
                                fileInformation.setType(FileType.IMAGE);
                            }
                            // put FileInformation in FileInformationList
                            mFileInformationList.add(fileInformation);

                        }
                        // set mTotalCount and mReturnedCount
                        mTotalCount = fileListTemp.getTotalCount();
                        mReturnedCount = fileListTemp.getReturnedCount();
                        Logger.i(TAG, "all requested items Read");
                        mFileListInformation.setTotalCount(mTotalCount);
                        mFileListInformation.setReturnedCount(mReturnedCount);
                        mFileListInformation.setStartIndex(mStartIndex);
                        mFileListInformation.setFileInformationList(mFileInformationList);

                        if (mFileBrowseListener != null) {
                            mFileBrowseListener.onSucceed(mFileListInformation);
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMessage) {
                        Logger.e(TAG, "onError code : " + errorCode + " , message : " + errorMessage);
                        if (mFileBrowseListener != null) {
                            mFileBrowseListener.onFailed(ErrorCode.convertFrom(errorCode), errorMessage);
                        }
                    }
                }, mStartIndex, mRequestNumber, containerId));
    }

    /**
     * Checks storage and targets RVF with no forced mode change; AllInfoRequestListener carries
     * the thumbnail listener on from there.
     */
    public void getLatestThumbnail(ResponseListener<byte[]> thumbnailListener) {
        Logger.d(TAG, "getLatestThumbnail");
        checkPrecondition(new AllInfoRequestListener(this, thumbnailListener), OperationState.RVF, false);
    }

    /**
     * Rejects null, empty or badly formed IDs before any message is sent; valid requests target ML
     * without a forced mode change.
     */
    public void getScreennail(ResponseListener<byte[]> screenNailListener, String fileId) {
        if (!checkIdAvailability(screenNailListener, fileId)) return;
        Logger.d(TAG, "getScreennail");
        checkPrecondition(new ImageRequestListener(this, screenNailListener, fileId), OperationState.ML, false);
    }

    public void getThumbnail(ResponseListener<byte[]> thumbnailListener, String fileId) {
        if (!checkIdAvailability(thumbnailListener, fileId)) return;
        Logger.d(TAG, "getThumbnail");
        checkPrecondition(new ThumbnailRequestListener(this, thumbnailListener, fileId), OperationState.ML, false);
    }

    /**
     * Follows the same pattern as the screennail and thumbnail requests; only the listener class
     * that handles the storage answer differs.
     */
    public void getFileDetailInformation(ResponseListener<FileDetailInformation> filedetailListener, String fileId) {
        if (!checkIdAvailability(filedetailListener, fileId)) return;
        Logger.d(TAG, "getFileDetailInformation");
        checkPrecondition(new FileDetailRequestListener(this, filedetailListener, fileId), OperationState.ML, false);
    }

    /**
     * Every ID is format-checked before the size limit is tested, so a 150-item list containing
     * one bad ID fails on the ID, not on the count. A null or empty list skips both checks and
     * ends in the empty-list failure below.
     */
    public void deleteFileList(ResponseListener<Void> deleteFileListener, List<String> fileIdList) {
        if (fileIdList != null && !fileIdList.isEmpty()) {
            for (String id : fileIdList) {
                if (!checkIdFormat(id)) {
                    Logger.e(TAG, "request id format is invalid : " + id);
                    if (deleteFileListener != null) {
                        deleteFileListener.onFailed(ErrorCode.REQUEST_INVALID, "request id format is invalid : " + id);
                    }
                    return;
                }
            }
            int fileIdListSize = fileIdList.size();

            if(fileIdListSize > MAXIMUM_OPERABLE_COUNT_PER_API) {
                Logger.e(TAG ,"maximum count per api call is : " + MAXIMUM_OPERABLE_COUNT_PER_API);
                if(deleteFileListener != null){
                    deleteFileListener.onFailed(ErrorCode.REQUEST_INVALID,
                            "Exceed maximum operable count : " + MAXIMUM_OPERABLE_COUNT_PER_API);
                }
                return;
            }

            Logger.d(TAG ,"deleteFileList");

            // The size is computed after validation and passed along with the list; it is between
            // 1 and 100 here.
            checkPrecondition(new FileDeleteByIdListener(this, deleteFileListener, fileIdList, fileIdListSize),
                    OperationState.ML, false);
            return;
        }

        Logger.e(TAG ,"requested id list is empty");
        if (deleteFileListener != null) {
            deleteFileListener.onFailed(ErrorCode.REQUEST_INVALID, "empty id list");
        }
    }

    /**
     * Has no argument checks; only the storage precondition and the ML target apply.
     */
    public void deleteAllFileList(ResponseListener<Void> deleteFileListener) {
        Logger.d(TAG ,"deleteAllFileList");
        checkPrecondition(new DeleteAllFilesListener(this, deleteFileListener), OperationState.ML, false);
    }

    /**
     * Fetches dataUrl on a new thread for each call, so the method returns at once and the
     * listener's callbacks run on that background thread. FileNotFoundException maps to
     * FILE_NOT_FOUND; any other IOException maps to UNKNOWN with its message.
     */
    final void getImage(final ResponseListener<byte[]> imageRequestListener, final String dataUrl) {
        new Thread(new Runnable() {
            public void run() {
                HttpURLConnection httpsConnection = null;
                BufferedInputStream inputStream = null;
                try {
                    Logger.d(TAG, "getImage, dataUrl : " + dataUrl);
                    // open connection to the data URL
                    URL url = new URL(dataUrl);
                    // Proxy.NO_PROXY makes the connection go directly to the URL's host, ignoring
                    // any system proxy setting.
                    httpsConnection = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);

                    // get data as input stream
                    inputStream = new BufferedInputStream(httpsConnection.getInputStream(), IO_BUFFER_SIZE);
                    // The code is read after getInputStream has opened the body; a value equal to
                    // FILE_CORRUPTED fails without reading that body.
                    int responseCode = httpsConnection.getResponseCode();
                    Logger.d(TAG, "getBitmapFromStream, responseCode: " + responseCode);
                    // get byte array from input stream as a byte array
                    if (responseCode == FILE_CORRUPTED) {
                        Logger.e(TAG, "requested file is corrupted");
                        if (imageRequestListener != null) {
                            imageRequestListener.onFailed(ErrorCode.FILE_CORRUPTED, "requested file is corrupted");
                        }
                    } else {
                        // With no listener the body is never read; the stream is only closed in
                        // finally.
                        if (imageRequestListener != null) {
                            // get requested data as a byte array
                            byte[] receivedPngByte = inputStreamToByteArray(inputStream);
                            // inputStreamToByteArray returns null only after an IOException while
                            // reading. An empty body gives a zero-length array, which is reported
                            // as success.
                            if( receivedPngByte == null) {
                                imageRequestListener.onFailed(ErrorCode.RESPONSE_INVALID, "requested file size is invalid");
                            } else {
                                imageRequestListener.onSucceed(receivedPngByte);
                            }
                        }
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    if (imageRequestListener != null) {
                        imageRequestListener.onFailed(ErrorCode.FILE_NOT_FOUND, "FileNotFoundException");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if (imageRequestListener != null) {
                        imageRequestListener.onFailed(ErrorCode.UNKNOWN, e.getMessage());
                    }
                } finally {
                    // Disconnect and close run on every path, including both exception branches.
                    if (httpsConnection != null) {
                        httpsConnection.disconnect();
                    }

                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * Resets the file control state to IDLE; with no state manager nothing is tracked.
     */
    private void initializeState() {
        if(mStateManager != null) {
            mStateManager.initializeFileControlState(FileControlState.IDLE);
        }
    }

    /**
     * Copies the stream into memory in 64 KiB reads until read returns -1, then returns the whole
     * contents. On IOException any partial data is dropped and null is returned. The input stream
     * is not closed here, so the caller must close it.
     */
    private byte[] inputStreamToByteArray(InputStream inputStream) {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        byte[] buffer = new byte[INPUT_BYTE_SIZE];
        byte[] byteBufferArray = null;

        try {
            for (int inputStreamLength = 0; (inputStreamLength = inputStream.read(buffer)) != -1;) {
                byteBuffer.write(buffer, 0, inputStreamLength);
            }

            byteBufferArray = byteBuffer.toByteArray();
            byteBuffer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return byteBufferArray;
    }

    /**
     * Maps the state enum to the matching CHANGE_TO_* command value and asks the device whether
     * that change is possible; OperationStateRequestListener receives the answer together with
     * both values. Any state other than ML, RVF or HOME fails with REQUEST_INVALID and sends
     * nothing.
     */
    final void changeOperationMode(ResponseListener<Void> modeChangeListener, OperationState operationState) {
        final com.samsung.android.sdk.gear360.core.data.OperationState mode;
        if (operationState.equals(OperationState.ML)) {
            mode = com.samsung.android.sdk.gear360.core.data.OperationState.CHANGE_TO_ML;
        } else if (operationState.equals(OperationState.RVF)) {
            mode = com.samsung.android.sdk.gear360.core.data.OperationState.CHANGE_TO_RVF;
        } else if (operationState.equals(OperationState.HOME)) {
            mode = com.samsung.android.sdk.gear360.core.data.OperationState.CHANGE_TO_HOME;
        } else {
            if (modeChangeListener != null) {
                modeChangeListener.onFailed(ErrorCode.REQUEST_INVALID, "invalid operationState");
            }
            return;
        }

        mConnectionManager.sendMessage(mCommandFactory.createCommand(
                CommandId.GET_CHANGEABLE_STATUS_PHONE_CAMERA,
                new OperationStateRequestListener(this, operationState, modeChangeListener, mode),
                mode));
    }

    /**
     * Treats fileId as a URL base: "abc" is fetched as "abc_TH" through getImage, so the same
     * threading and error mapping apply.
     */
    final void getLatestThumbnail(ResponseListener<byte[]> imageRequestListener, String fileId) {
        getImage(imageRequestListener, fileId + LATEST_THUMBNAIL_POSTFIX);
    }

    /**
     * Converts a failure code from an ID-based request. Codes 501, 701 and 891 become
     * FILE_NOT_FOUND with a message naming the ID; any other code is converted with
     * ErrorCode.convertFrom and keeps the original message.
     */
    final void sendFileIdSearchFailedResponse(ResponseListener<?> responseListener,
            int errorCode, String errorMessage, String fileId) {

        if (errorCode == FILE_SEARCH_ERROR || errorCode == NO_SUCH_OBJECT || errorCode == FILE_NOT_FOUND) {
            Logger.e(TAG, "onError code : " + errorCode + " , message : " + fileId + " is invalid ID");
            if (responseListener != null) {
                responseListener.onFailed(ErrorCode.FILE_NOT_FOUND, fileId + " is invalid ID");
            }
        } else {
            Logger.e(TAG, "onError code : " + errorCode + " , message : " + errorMessage);
            if (responseListener != null) {
                responseListener.onFailed(ErrorCode.convertFrom(errorCode), errorMessage);
            }
        }
    }

    /**
     * Returns true only for a non-null, non-empty ID that matches ID_PATTERN. Otherwise it reports
     * REQUEST_INVALID when there is a listener and returns false, so callers simply return.
     */
    private boolean checkIdAvailability(ResponseListener<?> responseListener, String fileId) {
        if (fileId != null && !fileId.isEmpty()) {
            // check ID format ([0-9]{1,2}\$[0-9]{1,5})
            if (!checkIdFormat(fileId)) {
                Logger.e(TAG, "request id format is invalid : " + fileId);
                if (responseListener != null) {
                    responseListener.onFailed(ErrorCode.REQUEST_INVALID, "request id format is invalid : " + fileId);
                }
                return false;
            }
        } else {
            Logger.e(TAG, "requested id is empty");
            if (responseListener != null) {
                responseListener.onFailed(ErrorCode.REQUEST_INVALID, "empty id ");
            }
            return false;
        }
        return true;
    }

    private boolean checkIdFormat(String fileId) {
        // The pattern is compiled on every call; matches() requires the whole string to fit, so
        // "1$2x" fails.
        Pattern p = Pattern.compile(ID_PATTERN);
        Matcher m = p.matcher(fileId);
        return m.matches();
    }

    /**
     * Shared gate for most public calls. The card state is fetched first, and StorageStateListener
     * receives it together with the caller's listener, the target state and whether a mode change
     * is required.
     */
    private void checkPrecondition(
            ResponseListener<Void> responseListener,
            OperationState targetOperationState, boolean changeRequired) {
        getCardState(new StorageStateListener(this, responseListener,
                targetOperationState, changeRequired));
    }

    /**
     * Sends the remaining-storage request and reduces the reply to its card state. A null reply is
     * reported as RESPONSE_INVALID; device errors are converted with ErrorCode.convertFrom.
     */
    private void getCardState(final ResponseListener<RemainingStorageInformation.CardState> responseListener) {
        mConnectionManager.sendMessage(mCommandFactory.createCommand(
                CommandId.GET_REMAIN_STORAGE_INFORMATION_PHONE_CAMERA,
                new CommandListener<RemainingStorageInformation>() {
                    @Override
                    public void onDataReceived(RemainingStorageInformation info) {
                        if (info == null) {
                            Logger.e(TAG ,"RemainingStorageInformation is null");
                            if (responseListener != null) {
                                responseListener.onFailed(ErrorCode.RESPONSE_INVALID , "RemainingStorageInformation is null");
                            }
                        } else {
                            Logger.i(TAG,"Success to getCardState() " + info.getCardState());
                            if (responseListener != null) {
                                responseListener.onSucceed(info.getCardState());
                            }
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMessage) {
                        Logger.e(TAG ,"Failed to getCardStatus()");

                        if (responseListener != null) {
                            responseListener.onFailed(ErrorCode.convertFrom(errorCode), errorMessage);
                        }
                    }
                }));
    }

    /**
     * Checks run in this order: low phone storage, empty path, file extension, writable parent
     * directory, then the ID. Only when all pass does the copy go through the storage precondition
     * toward ML. For example "/x/clip.mp4" with a read-only /x fails with FILE_COPY_ERROR before
     * the ID is checked.
     */
    public void copyFile(final CopyResponseListener<Void> copyFileListener,
            final String fileId, final String destinationFilePath, final boolean forceStitch) {
        if (isMemoryFull()) {
            Logger.e(TAG ,"Phone memory is low to file copy");
            if (copyFileListener != null) {
                copyFileListener.onFailed(ErrorCode.STORAGE_FULL, "lack of phone memory to download image");
            }
            return;
        }

        if (destinationFilePath != null && !destinationFilePath.isEmpty()) {
            // Uses contains rather than endsWith, and is case-sensitive: "/x/a.jpg.bak" passes,
            // while "/x/A.JPG" does not.
            if (destinationFilePath.contains(VIDEO_FILE_EXTENSION) || destinationFilePath.contains(IMAGE_FILE_EXTENSION)) {
                File parentDirectory = new File(new File(destinationFilePath).getParent());
                if (!parentDirectory.canWrite()) {
                    Logger.e(TAG ,"Couldn't write file to requested file path");
                    if (copyFileListener != null) {
                        copyFileListener.onFailed(ErrorCode.FILE_COPY_ERROR, "Couldn't write file to requested file path");
                    }
                    return;
                }

                if (!checkIdAvailability(copyFileListener, fileId)) return;

                Logger.d(TAG, "copyFile");
                checkPrecondition(new CopyFileRequestListener(this, destinationFilePath, copyFileListener, forceStitch, fileId),
                        OperationState.ML, false);

            } else {
                Logger.e(TAG, "requested destinationFilePath doesn't contain file extension");
                if (copyFileListener != null) {
                    copyFileListener.onFailed(ErrorCode.REQUEST_INVALID, "no file extension");
                }
            }

        } else {
            Logger.e(TAG, "requested destinationFilePath is empty");
            if (copyFileListener != null) {
                copyFileListener.onFailed(ErrorCode.REQUEST_INVALID, "empty mDestinationFilePath ");
            }
        }
    }

    /**
     * Copies the whole stream to the output in 64 KiB chunks through a 512 KiB buffered wrapper.
     * Returns false on the first read or write IOException and true at end of stream; neither
     * stream is closed here.
     */
    private boolean getOriginalFile(InputStream inputStream, FileOutputStream fileOutputStream) {
        inputStream = new BufferedInputStream(inputStream, INPUT_BUFFER_SIZE);
        int nRead = 0;
        byte[] buffer = new byte[INPUT_BYTE_SIZE];
        while (nRead >= 0) {
            try {
                nRead = inputStream.read(buffer);
                if (nRead >= 0) {
                    fileOutputStream.write(buffer, 0, nRead);
                } else {
                    break;
                }
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }

        return true;
    }

    /**
     * Reads the bitrate metadata of a local video file; requestCopyFile doubles it as the target
     * bitrate for video stitching. A NumberFormatException from a missing value reaches
     * requestCopyFile's catch for that type.
     */
    private int getBitrate(String videoFilePath) {
        int bitrate;
        MediaMetadataRetriever retriever =  new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoFilePath);
            // parseInt throws if the bitrate metadata is missing; the retriever is released either
            // way.
            bitrate = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
        } finally {
            try { retriever.release(); } catch (java.io.IOException e) { }
        }
        return bitrate;
    }

    /**
     * Sets the file control state to DB_SYNCHRONIZING and sends the sync request. On reply it
     * either completes or cancels that state change before notifying the listener. If the state
     * change is refused, the listener gets the first numeric value of STATE_IMPROPER and nothing
     * is sent.
     */
    public void updateDataBase(final CommandListener<Void> databaseSyncListener) {
        StateController stateController = null;
        try {
            if (mStateManager != null) {
                stateController = mStateManager.changeFileControlState(FileControlState.DB_SYNCHRONIZING);
            }
        } catch (IllegalStateException e) {
            if (databaseSyncListener != null) {
                databaseSyncListener.onFailed(
                        ErrorCode.STATE_IMPROPER.getValues()[0], e.getMessage());
            }
            return;
        }

        // Anonymous classes can only capture effectively final locals, so the controller is copied
        // here.
        final StateController finalStateController = stateController;
        mConnectionManager.sendMessage(mCommandFactory.createCommand(
                CommandId.DATABASE_SYNC_REQUEST_PHONE_CAMERA,
                new CommandListener<Void>() {
                    @Override
                    public void onDataReceived(Void data) {
                        if (finalStateController != null) {
                            finalStateController.completeChangingState();
                        }

                        if (databaseSyncListener != null) {
                            databaseSyncListener.onDataReceived(null);
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMessage) {
                        if (finalStateController != null) {
                            finalStateController.cancelChangingState();
                        }

                        if (databaseSyncListener != null) {
                            databaseSyncListener.onFailed(errorCode, errorMessage);
                        }
                    }
                }));
    }

    /**
     * Goes through the same ID check and ML precondition as the other per-file requests;
     * PreviewDetailListener takes over after that.
     */
    public void previewImage(LoadResponseListener<byte[]> previewImageListener, String fileId) {
        if (!checkIdAvailability(previewImageListener, fileId)) return;
        Logger.d(TAG, "previewImage");
        checkPrecondition(new PreviewDetailListener(this, previewImageListener, fileId), OperationState.ML, false);
    }

    /**
     * Free space is block size times available blocks on external storage. For example, 4096-byte
     * blocks with 2000 available give 8192000 bytes, which is under 10485760, so memory counts as
     * full. Any exception leaves the result false, and the copy goes ahead.
     */
    private boolean isMemoryFull() {
        boolean isMemoryFull = false;
        try {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            long blockSize = stat.getBlockSizeLong();
            long avaliableBlocks = stat.getAvailableBlocksLong();
            long freeSpace = blockSize * avaliableBlocks;
            if (freeSpace < LOW_MEMORY_THRESHOLD) {
                isMemoryFull = true;
            }
        } catch (Exception e) {
            //noop
        }

        return isMemoryFull;
    }

    /**
     * Adds progress reporting for previews; requestPreviewImage reports 0, 70 and 100 while
     * stitching a spherical image.
     */
    public interface LoadResponseListener<T> extends ResponseListener<T> {
        void onProgressUpdated(int progress);
    }

    /**
     * Progress for copies: 0, 70 and 100 for image stitching, or for video the pipeline's decode
     * progress, sent only when it changes.
     */
    public interface CopyResponseListener<T> extends ResponseListener<T> {
        void onProgressUpdated(int progress);
    }

    /**
     * Downloads requestUrl to a temporary file beside destinationFilePath. Spherical content is
     * then stitched into the destination; anything else is renamed there. The method is
     * synchronized, so copies and previews on one instance run one at a time. Video is detected by
     * ".mp4" anywhere in the lowercased URL. onSucceed is sent only from finally, and only if
     * success is still true.
     */
    final synchronized void requestCopyFile (final CopyResponseListener<Void> copyFileListener,
            final String  requestUrl, final String destinationFilePath, final boolean forceStitch) {
        boolean isVideoFile = false;
        if(requestUrl.toLowerCase(Locale.getDefault()).contains(VIDEO_FILE_EXTENSION)) {
            Logger.d(TAG, "requested file format is video");
            isVideoFile = true;
        }

        // A refused state change ends the request here; the power-off block is released in this
        // branch because the finally below is never reached.
        StateController stateController = null;
        try {
            stateController = mStateManager.changeFileControlState(FileControlState.COPYING);
        } catch(IllegalStateException e) {
            if(copyFileListener != null) {
                copyFileListener.onFailed(ErrorCode.STATE_IMPROPER, e.getMessage());
            }

            mPowerOffTimeCheck.setPowerOffBlocked(PowerOffTimeCheck.CheckItem.FILE_COPY, false);
            mPowerOffTimeCheck.recordTimeUpdate();
            return;
        }

        boolean success = true;
        HttpURLConnection httpsConnection = null;
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        boolean isSphericalFile = false;
        String temporayFilePath = "";

        try {
            Logger.d(TAG, "httpConnection start : " + requestUrl );
            URL url = new URL(requestUrl);
            httpsConnection = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
            httpsConnection.setReadTimeout(READ_TIME_OUT);
            httpsConnection.connect();
            // The temporary name is the current time in milliseconds plus the source extension,
            // placed in the destination's directory. For example, destination "/d/out.jpg" at
            // 12345 ms gives "/d/12345.jpg".
            String now = Long.toString(System.currentTimeMillis());
            String temporaryRandonFileNameTail = "/"+now;
            if(isVideoFile) {
                temporaryRandonFileNameTail += VIDEO_FILE_EXTENSION;
            } else {
                temporaryRandonFileNameTail += IMAGE_FILE_EXTENSION;
            }
            String parentDirectory = new File(destinationFilePath).getParent();
            temporayFilePath = parentDirectory + temporaryRandonFileNameTail;

            Logger.d(TAG, "mTemporaryFilePath : " + temporayFilePath);

            fileOutputStream = new FileOutputStream(temporayFilePath);
            inputStream = httpsConnection.getInputStream();
            int responseCode = httpsConnection.getResponseCode();
            if (responseCode == FILE_CORRUPTED) {
                // drop file if error occurred
                success = false;
                Logger.e(TAG ,"requested file is corrupted");
                if (copyFileListener != null) {
                    copyFileListener.onFailed(ErrorCode.FILE_CORRUPTED, "requested file is corrupted");
                }
            } else {

                // success reflects only the raw download at this point; later steps may still set
                // it to false.
                success = getOriginalFile(inputStream, fileOutputStream);
                if(success) {
                    int stitchStatus;
                    // A video is spherical when its width is exactly twice its height, for example
                    // 3840 x 1920. Missing or zero dimensions mean the download cannot be used. A
                    // non-numeric value throws NumberFormatException into the catch further down.
                    if(isVideoFile) {
                        MediaMetadataRetriever retriever =  new MediaMetadataRetriever();
                        retriever.setDataSource(temporayFilePath);
                        String mediaHeight = retriever.extractMetadata(retriever.METADATA_KEY_VIDEO_HEIGHT);
                        String mediaWidth = retriever.extractMetadata(retriever.METADATA_KEY_VIDEO_WIDTH);

                        Logger.d(TAG, "height :" + mediaHeight + " width :" + mediaWidth );

                        if(mediaHeight != null && !"0".equals(mediaHeight) &&
                                mediaWidth != null && !"0".equals(mediaWidth)) {
                            if(Integer.parseInt(mediaWidth) == 2 * Integer.parseInt(mediaHeight)) {
                                isSphericalFile = true;
                            }
                            retriever.release();
                        } else {
                            Logger.e(TAG, "Original file is invalid");
                            File deleteFile = new File(temporayFilePath);
                            if (deleteFile.delete()) {
                                Logger.d(TAG, temporayFilePath + " deleted successfully");
                            } else {
                                Logger.d(TAG, temporayFilePath + " failed to delete!");
                            }
                            success = false;
                            if (copyFileListener != null) {
                                copyFileListener.onFailed(ErrorCode.FILE_COPY_ERROR,
                                        "copy failed : invalid original file");
                            }
                            // Returning from inside try still runs finally. success is false, so
                            // the temporary file delete is attempted again and no onSucceed is
                            // sent, but the state change is completed and the power-off block is
                            // lifted.
                            return;
                        }
                    } else {
                        // Images count as spherical only when checkStitchingState returns 1; any
                        // other value keeps the download unchanged.
                        stitchStatus = XmpUtil.checkStitchingState(mContext, temporayFilePath);
                        Logger.d(TAG, "stitchStatus : " + stitchStatus);
                        if (stitchStatus == 1) {
                            isSphericalFile = true;
                        }
                    }
                } else {
                    if (copyFileListener != null) {
                        copyFileListener.onFailed(ErrorCode.FILE_COPY_ERROR, "copy failed : IOException");
                    }
                    // Takes the same finally path: the partial temporary file is deleted and only
                    // this onFailed is reported.
                    return;
                }
                String outFileName = "";
                if(isSphericalFile) {
                    if(isVideoFile) {

                            Logger.d(TAG, "stitchVideo start : " + destinationFilePath);
                            app.stitch.pipeline.StitchPipeline pipeline =
                                    new app.stitch.pipeline.StitchPipeline();
                            // The target bitrate is twice the source's; for example 40000000
                            // becomes 80000000. getBitrate reads the temporary file before
                            // stitching starts.
                            pipeline.startVideoStitch(temporayFilePath, destinationFilePath, getBitrate(temporayFilePath) * 2);

                            int nDecodeProgress = 0;
                            int prevDecodeProgress = 0;
                            // Advances the pipeline one frame at a time until it stops running. A
                            // non-empty status string counts as an error and ends the loop with
                            // success false. Progress is forwarded only when the decode value
                            // differs from the last one sent.
                            while(true){
                                pipeline.processFrame();
                                if (!pipeline.isRunning()) {
                                    break;
                                }
                                int processRat = pipeline.getDecodeProgress();
                                String statusMsg = pipeline.getStatus();

                                if(statusMsg != null && !statusMsg.isEmpty()) {
                                    success = false;
                                    if (copyFileListener != null) {
                                        copyFileListener.onFailed(ErrorCode.FILE_COPY_ERROR,
                                                statusMsg);
                                    }
                                    break;
                                }

                                if (prevDecodeProgress != processRat) {
                                    nDecodeProgress = processRat;
                                    prevDecodeProgress = nDecodeProgress;
                                    if (copyFileListener != null) {
                                        copyFileListener.onProgressUpdated(nDecodeProgress);
                                    }

                                }
                            }

                            // a stitching error leaves the pipeline unreleased and skips the output check
                            if (success) {
                                pipeline.releaseResources();

                                Logger.d(TAG, "stitchVideo end : " + new File(destinationFilePath).exists());
                                // The destination must exist after stitching. Its metadata is then
                                // rewritten from the temporary source before finally deletes that
                                // source.
                                if(new File(destinationFilePath).exists()) {
                                    outFileName = destinationFilePath;
                                    Logger.d(TAG, "updateMetadata start");
                                    XmpUtil.meta_to_free(outFileName);
                                    OpaxParamLoader.updateVideoMetaData(temporayFilePath, outFileName, "Gear 360 SDK " + mCommonInformation.getPrimaryText(),
                                            "equirectangular", mCommonInformation.getSecondaryText());
                                    Logger.d(TAG, "updateMetadata end");
                                } else {
                                    success = false;
                                    if (copyFileListener != null) {
                                        copyFileListener.onFailed(ErrorCode.FILE_COPY_ERROR,
                                                "copy failed : stitching failed. no output file");
                                    }
                                }
                            }
                    } else {
                        Logger.d(TAG, "stitchImage start");
                        if (copyFileListener != null) {
                            copyFileListener.onProgressUpdated(0);
                        }
                        app.stitch.pipeline.StitchPipeline pipeline =
                                new app.stitch.pipeline.StitchPipeline();
                        // forceStitch goes straight to the image stitcher; the true flag and the
                        // fixed 5472 x 2736 size match the preview call.
                        pipeline.stitchImage(temporayFilePath, destinationFilePath, IMAGE_WIDTH,
                                IMAGE_HEIGHT, true, forceStitch);
                        Logger.d(TAG, "stitchImage end");
                        outFileName = destinationFilePath;
                        if (copyFileListener != null) {
                            copyFileListener.onProgressUpdated(70);
                        }
                        // Metadata is copied from the unstitched temporary file into the stitched
                        // output, between the 70 and 100 progress reports.
                        XmpUtil.updateImageMetaData(mContext, mCommonInformation.getSecondaryText(),
                                temporayFilePath, outFileName, mCommonInformation.getPrimaryText());
                        if (copyFileListener != null) {
                            copyFileListener.onProgressUpdated(100);
                        }
                    }
                } else {
                    // Non-spherical files are kept as downloaded; finally renames the temporary
                    // file to the destination.
                    outFileName = temporayFilePath;
                }

            }

        } catch (IOException e) {
            success = false;
            e.printStackTrace();

            if (copyFileListener != null) {
                copyFileListener.onFailed(ErrorCode.FILE_COPY_ERROR, "copy failed : IOException");
            }
        } catch (NumberFormatException e) {
            // Both invalid dimension strings and missing bitrate metadata end up here.
            success = false;
            e.printStackTrace();

            if (copyFileListener != null) {
                copyFileListener.onFailed(ErrorCode.FILE_COPY_ERROR, "copy failed : invalid original file");
            }
        } finally {
            // Cleanup runs in this order: disconnect, close the streams so the temporary file is
            // fully written, delete or rename, release the state and power-off block, then report
            // success last.
            if (httpsConnection != null) {
                httpsConnection.disconnect();
            }

            try {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (fileOutputStream != null) {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                }

                // On the spherical path the temporary source is deleted, and on failure the
                // partially stitched destination is deleted too.
                if(isSphericalFile) {
                    File deleteFile = new File(temporayFilePath);
                    if (deleteFile.delete()) {
                        Logger.d(TAG, temporayFilePath + " deleted successfully");
                    }
                    if (!success) {
                        deleteFile = new File(destinationFilePath);
                        if (deleteFile.delete()) {
                            Logger.d(TAG, "cancelled file is deleted");
                        }
                    }
                } else {
                    // On the non-spherical path, success moves the temporary file to the
                    // destination with renameTo; a failed rename is only logged and success stays
                    // true. On failure the temporary file is deleted instead.
                    String strTempfilePath = "";
                    if (success) {
                        strTempfilePath = temporayFilePath;
                        File sourceFile = new File(strTempfilePath);
                        File destinationFile = new File(destinationFilePath);
                        boolean value = sourceFile.renameTo(destinationFile);
                        if (value == false) {
                            Logger.e(TAG, "file rename from  " + strTempfilePath + " to " + destinationFilePath + " failed.");
                        }
                    } else {
                        File deleteFile = new File(temporayFilePath);
                        if (deleteFile.delete()) {
                            Logger.d(TAG, "cancelled file is deleted");
                        }
                    }
                }

                // Also reached after the early returns inside try, since those run through this
                // finally.
                if (stateController != null) {
                    stateController.completeChangingState();
                }

                mPowerOffTimeCheck.setPowerOffBlocked(PowerOffTimeCheck.CheckItem.FILE_COPY, false);
                mPowerOffTimeCheck.recordTimeUpdate();

                if (copyFileListener != null && success) {
                    copyFileListener.onSucceed(null);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Downloads requestUrl to a fixed cache file. If spherical, it is stitched into the app's
     * files directory as previewImage.jpg; otherwise it is renamed there. The method then returns
     * that file's bytes. It uses the same COPYING file control state as requestCopyFile, but the
     * IMAGE_PREVIEW power-off item. Being synchronized keeps two calls from writing the same paths
     * at once.
     */
    final synchronized void requestPreviewImage (final LoadResponseListener<byte[]> previewImageListener, final String requestUrl) {
        boolean isSphericalFile = false;
        StateController stateController = null;
        try {
            stateController = mStateManager.changeFileControlState(FileControlState.COPYING);
        } catch(IllegalStateException e) {
            if (previewImageListener != null) {
                previewImageListener.onFailed(ErrorCode.STATE_IMPROPER, e.getMessage());
            }
            mPowerOffTimeCheck.setPowerOffBlocked(PowerOffTimeCheck.CheckItem.IMAGE_PREVIEW, false);
            mPowerOffTimeCheck.recordTimeUpdate();
            return;
        }

        boolean success = true;
        HttpURLConnection httpsConnection = null;
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        FileInputStream fileInputStream = null;
        String temporayPreviewImagePath = "";
        String outPreviewFileName = "";

        try {
            Logger.d(TAG, "httpConnection start");
            URL url = new URL(requestUrl);
            httpsConnection = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
            httpsConnection.setReadTimeout(READ_TIME_OUT);
            httpsConnection.connect();
            // The output and temporary names are fixed, so every call reuses the same two paths
            // and overwrites the previous preview.
            outPreviewFileName = mContext.getFilesDir()+"/"+"previewImage.jpg";
            temporayPreviewImagePath = mContext.getCacheDir()+"/"+ "temp_preview.jpg";
            Logger.d(TAG, "mTemporaryFilePath : " + temporayPreviewImagePath);

            fileOutputStream = new FileOutputStream(temporayPreviewImagePath);
            inputStream = httpsConnection.getInputStream();
            int responseCode = httpsConnection.getResponseCode();
            Logger.d(TAG, "requestPreviewImage, responseCode: " + responseCode);
            if (responseCode == FILE_CORRUPTED) {
                // drop file if error occurred
                success = false;
                Logger.e(TAG ,"requested file is corrupted");
                if (previewImageListener != null) {
                    previewImageListener.onFailed(ErrorCode.FILE_CORRUPTED, "requested file is corrupted");
                }
            } else {
                success = getOriginalFile(inputStream, fileOutputStream);
                if(success) {
                    int StitchStatus;
                    // Only a result of 1 means spherical; any other value skips stitching.
                    StitchStatus = XmpUtil.checkStitchingState(mContext, temporayPreviewImagePath);
                    Logger.d(TAG, "stitchStatus : " + StitchStatus);
                    if(StitchStatus == 1) {
                        isSphericalFile = true;
                    }
                } else {
                    // This early return still runs the finally block, which sends no result
                    // while success is false, so the failure is reported here.
                    if (previewImageListener != null) {
                        previewImageListener.onFailed(ErrorCode.UNKNOWN, "IOException");
                    }
                    return;
                }

                if(isSphericalFile) {
                    Logger.d(TAG, "stitchImage start");
                    if (previewImageListener != null) {
                        previewImageListener.onProgressUpdated(0);
                    }
                    app.stitch.pipeline.StitchPipeline pipeline =
                            new app.stitch.pipeline.StitchPipeline();

                    // forceStitch is always false for previews.
                    pipeline.stitchImage(temporayPreviewImagePath, outPreviewFileName, IMAGE_WIDTH,
                            IMAGE_HEIGHT, true, false);
                    Logger.d(TAG, "stitchImage end");
                    if (previewImageListener != null) {
                        previewImageListener.onProgressUpdated(70);
                    }

                    XmpUtil.updateImageMetaData(mContext, mCommonInformation.getSecondaryText(),
                            temporayPreviewImagePath, outPreviewFileName, mCommonInformation.getPrimaryText());

                    if (previewImageListener != null) {
                        previewImageListener.onProgressUpdated(100);
                    }
                } else {
                    // Non-spherical previews are moved as downloaded; a failed rename is only
                    // logged.
                    File sourceFile = new File(temporayPreviewImagePath);
                    if (!sourceFile.renameTo(new File(outPreviewFileName))) {
                        Logger.e(TAG, "file rename from  " + temporayPreviewImagePath + " to " + outPreviewFileName + " failed.");
                    }
                }
            }

        } catch (IOException e) {
            success = false;
            e.printStackTrace();

            if (previewImageListener != null) {
                previewImageListener.onFailed(ErrorCode.UNKNOWN, e.getMessage());
            }
        } finally {
            if (httpsConnection != null) {
                httpsConnection.disconnect();
            }
            // The state change and power-off block are released before the result is read back
            // from disk.
            if (stateController != null) {
                stateController.completeChangingState();
            }

            mPowerOffTimeCheck.setPowerOffBlocked(PowerOffTimeCheck.CheckItem.IMAGE_PREVIEW, false);
            mPowerOffTimeCheck.recordTimeUpdate();

            try{
                // openFileInput reads from the same files directory that outPreviewFileName points
                // into. A missing file is reported only if nothing has failed earlier, so the
                // listener gets a single failure.
                fileInputStream = mContext.openFileInput("previewImage.jpg");
            } catch (FileNotFoundException e){
                e.printStackTrace();

                if (previewImageListener != null && success) {
                    previewImageListener.onFailed(ErrorCode.FILE_NOT_FOUND , "FileNotFoundException");
                }
                success = false;
            }

            // The bytes come from the final preview file, not from the download stream; an
            // IOException while reading gives RESPONSE_INVALID.
            if (previewImageListener != null && success) {
                byte[] receivedPngByte = inputStreamToByteArray(fileInputStream);
                if( receivedPngByte == null) {
                    previewImageListener.onFailed(ErrorCode.RESPONSE_INVALID, "requested file size is invalid");
                } else {
                    previewImageListener.onSucceed(receivedPngByte);
                }
            }

            try {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (fileOutputStream != null) {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                }

                // Only the spherical path deletes the temporary copy here; the other path already
                // moved it by renaming.
                if(isSphericalFile && !temporayPreviewImagePath.isEmpty()) {
                    File deleteFile = new File(temporayPreviewImagePath);
                    if (deleteFile.exists() && deleteFile.delete()) {
                        Logger.d(TAG, temporayPreviewImagePath + " deleted successfully");
                    } else {
                        Logger.d(TAG, temporayPreviewImagePath + " failed to delete!");
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
