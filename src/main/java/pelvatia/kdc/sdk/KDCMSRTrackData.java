/*
 * Holds a magnetic-stripe track selection byte array with a track separator and a raw data block;
 * Enable, Disable and IsTrack read or change only the array's last byte, using the byte
 * KDCConverter.MakeByteFromBitNumber gives for the track's ordinal.
 */
package pelvatia.kdc.sdk;

import pelvatia.kdc.sdk.KDCConstants.MSRTrack;
import pelvatia.kdc.sdk.KDCConstants.MSRTrackSeparator;

class KDCMSRTrackData {
    private byte[] _tracks;
    private MSRTrackSeparator _trackSeparator;
    private byte[] _rawData;

    public KDCMSRTrackData(byte[] bArrTracks, MSRTrackSeparator Separator) {
        this(bArrTracks, Separator, new byte[0]);
    }

    public KDCMSRTrackData(byte[] bArrTracks) {
        this(bArrTracks, MSRTrackSeparator.NONE, new byte[0]);
    }

    /**
     * A null or empty track array becomes one zero byte, meaning no track selected, so the
     * last-index lookups always find a byte.
     */
    public KDCMSRTrackData(byte[] bArrTracks, MSRTrackSeparator Separator, byte[] bArrData) {
        if (bArrTracks != null && bArrTracks.length >= 1) {
            _tracks = bArrTracks;
        } else {
            _tracks = new byte[1];
            _tracks[0] = 0;
        }
        _trackSeparator = Separator;
        _rawData = bArrData;
    }

    public void Disable(MSRTrack iTrack) {
        Enable(iTrack, false);
    }

    public void Enable(MSRTrack iTrack) {
        Enable(iTrack, true);
    }

    /**
     * Changes the stored array in place, so an array already taken from GetTracks sees the change;
     * the other bits of that byte are kept.
     */
    public void Enable(MSRTrack iTrack, boolean bEnable) {
        byte[] bArrTracks = _tracks;
        if (bEnable) {
            int i = _tracks.length - 1;

            bArrTracks[i] |= KDCConverter.MakeByteFromBitNumber(iTrack.ordinal());
        } else {
            int i = _tracks.length - 1;

            bArrTracks[i] = (byte) (bArrTracks[i] & (~KDCConverter.MakeByteFromBitNumber(iTrack.ordinal())));
        }
    }


    public byte[] GetRawData(byte[] bArrRawData) {
        return _rawData;
    }


    public MSRTrackSeparator GetTrackSeparator() {
        return _trackSeparator;
    }


    public byte[] GetTracks() {
        return _tracks;
    }


    public boolean IsTrack(MSRTrack iTrack) {
        byte bTrack = KDCConverter.MakeByteFromBitNumber(iTrack.ordinal());

        return (_tracks[_tracks.length - 1] & bTrack) > 0;
    }

    public boolean IsTrack1() {
        return IsTrack(MSRTrack.TRACK1);
    }

    public boolean IsTrack2() {
        return IsTrack(MSRTrack.TRACK2);
    }

    public boolean IsTrack3() {
        return IsTrack(MSRTrack.TRACK3);
    }

    public void SetRawData(byte[] bArrData) {
        _rawData = bArrData;
    }


    public void SetTrackSeparator(MSRTrackSeparator Separator) {
        _trackSeparator = Separator;
    }


    /**
     * Stores the array without the constructor's fallback, so it must be non-empty for Enable and
     * IsTrack.
     */
    public void SetTracks(byte[] bArrTracks) {
        _tracks = bArrTracks;
    }
}
