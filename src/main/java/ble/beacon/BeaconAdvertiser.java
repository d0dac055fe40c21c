/*
 * Builds two kinds of BLE advertisement payloads from a major value, a minor value and a
 * transmit-power byte. One payload carries these as service data under a fixed service UUID. The
 * other packs a 16-byte proximity UUID into a 23-byte manufacturer-data frame. Both methods are
 * stateless and only read the shared serviceUuid constant.
 */
package ble.beacon;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.AdvertiseData;
import android.os.ParcelUuid;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.UUID;

import app.camera.common.Logger;

public class BeaconAdvertiser {
    public static final UUID serviceUuid = UUID.fromString("094F5242-4954-09FF-0F00-57414B455550");

    /**
     * Packs five big-endian bytes (major at 0–1, minor at 2–3, txPower at 4) under serviceUuid,
     * and also asks for the device name. For example, major 0x0102 and minor 3 give 01 02 00 03
     * and then txPower.
     */
    public static AdvertiseData buildServiceDataAdvertise(short major, short minor, byte txPower) {
        AdvertiseData.Builder dataBuilder = new AdvertiseData.Builder();
        dataBuilder.setIncludeDeviceName(true);
        byte[] bArrMajorMinorTxPower = new byte[1 + 2 + 2];
        ByteBuffer bb = ByteBuffer.wrap(bArrMajorMinorTxPower);
        bb.order(ByteOrder.BIG_ENDIAN);
        bb.putShort(major);
        bb.putShort(minor);
        bb.put(txPower);
        dataBuilder.addServiceData(ParcelUuid.fromString(serviceUuid.toString()), bArrMajorMinorTxPower);
        AdvertiseData adv = dataBuilder.build();

        // Index 4 of the buffer is the txPower byte.
        Logger.log("3BluetoothUUID.bleServerUUID "+serviceUuid+" bb[4] "+bb.get(4)+" adv to string "+adv.toString());

        return adv;
    }

    public static AdvertiseData buildManufacturerAdvertise(UUID proximityUuid, short major, short minor, byte txPower) {
        if(proximityUuid == null) {
            throw new IllegalArgumentException("proximityUuid null");
        }

        Logger.log("multi support BluetoothAdapter.getDefaultAdapter().isMultipleAdvertisementSupported() "+BluetoothAdapter.getDefaultAdapter().isMultipleAdvertisementSupported()+
            " proximityUuid "+proximityUuid.toString());
        // Removes the hyphens to leave 32 hex digits, then splits them into single characters so
        // that each pair can be parsed.
        String tempUUID = proximityUuid.toString();
        tempUUID = tempUUID.replaceAll("-", "").toLowerCase();    
        String[] arr = tempUUID.split("");
        byte[] arrByteUUID = new byte[16];
        // split("") yields a leading empty element only on some runtimes; skip it if present
        int start = arr[0].isEmpty() ? 1 : 0;
        // combine each pair of hex digits into one byte
        for(int i=start,j=0; i<arr.length; i+=2,j+=1) {
        // Each pair makes one byte: "a" then "5" gives (10 << 4) | 5 = 0xA5.
        int val = Integer.parseInt(arr[i], 16);
        val = val << 4;
        val = val | Integer.parseInt(arr[i+1], 16);
        arrByteUUID[j] = (byte)val;
        }
        
        // The cast keeps only the low 8 bits, so 0x1234 becomes 0x12, 0x34, and negative shorts
        // keep their two's-complement bytes.
        byte[] arrByteMajor = {(byte) (major >> 8), (byte) (major & 0xff)};
        byte[] arrByteMinor = {(byte) (minor >> 8), (byte) (minor & 0xff)};
        byte[] arrByteTxPower = { txPower };
        
        // The frame layout is prefix at 0–1, UUID at 2–17, major at 18–19, minor at 20–21 and
        // txPower at 22, for 23 bytes in total.
        byte[] arrByteManufacturerData = new byte[2+16+2+2+1];
        byte[] arrByteBeacon = new byte[2];

        arrByteBeacon[0] = 0x02;
        arrByteBeacon[1] = 0x15;
        System.arraycopy(arrByteBeacon, 0, arrByteManufacturerData, 0, arrByteBeacon.length);

        // posBuffer moves forward by each copied length, so the fields sit back to back with no
        // gaps.
        int posBuffer = arrByteBeacon.length;
        System.arraycopy(arrByteUUID, 0, arrByteManufacturerData, posBuffer, arrByteUUID.length);

        posBuffer = posBuffer + arrByteUUID.length;
        System.arraycopy(arrByteMajor, 0, arrByteManufacturerData, posBuffer, arrByteMajor.length);

        posBuffer = posBuffer + arrByteMajor.length;
        System.arraycopy(arrByteMinor, 0, arrByteManufacturerData, posBuffer, arrByteMinor.length);

        posBuffer = posBuffer + arrByteMinor.length;
        System.arraycopy(arrByteTxPower, 0, arrByteManufacturerData, posBuffer, arrByteTxPower.length);


        AdvertiseData.Builder builder = new AdvertiseData.Builder();
        // Apple company ID = 0x004c = 76
        builder.addManufacturerData(76, arrByteManufacturerData);
        AdvertiseData adv = builder.build();
        Logger.log("new adv "+adv.toString());
        return adv;
    }
}
