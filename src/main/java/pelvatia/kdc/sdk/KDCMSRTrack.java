package pelvatia.kdc.sdk;

import java.util.ArrayList;

import pelvatia.kdc.sdk.KDCConstants.MSRTrack;

/**
 * Class that provides access to the MSR track.
 */
class KDCMSRTrack
{
	/**
	 * Only the last byte holds the enable bits, one per track, chosen by the MSRTrack ordinal.
	 * Reordering MSRTrack changes the bit each track uses.
	 */
	private byte[] _tracks;
	
	public KDCMSRTrack(byte[] tracks)
	{
		// Null or empty input becomes a single zero byte, which means all tracks are disabled.
		if (tracks == null || tracks.length < 1 )
		{
			this._tracks = new byte[1];
			this._tracks[0] = 0x00;
			return;
		}
		// The caller's array is kept, not copied, so Enable/Disable write into it.
		this._tracks = tracks;
	}

	/**
	 * Method to disable a track.
	 * 
	 * @param track TRACK1, TRACK2, or TRACK3
	 */	
	public void Disable( MSRTrack track )
	{
		Enable( track, false );
	}
	
	/**
	 * Method to disable all tracks.
	 */	
	public void DisableAll()
	{
		for( MSRTrack aTrack : MSRTrack.values() )
			Disable( aTrack );
	}
	
	/**
	 * Method to enable a track.
	 * 
	 * @param track TRACK1, TRACK2, or TRACK3
	 */	
	public void Enable( MSRTrack track )
	{
		Enable( track, true );
	}
	
	/**
	 * Method to enable/disable specified track.
	 * 
	 * @param track TRACK1, TRACK2, or TRACK3
	 * @param enable true-enable track, false-disable track
	 */	
	public void Enable( MSRTrack track, boolean enable )
	{
		// Only the last byte is changed; earlier bytes pass through untouched.
		byte[] tracks = _tracks;
		if ( enable == true )
			_tracks[ tracks.length - 1 ] |= KDCConverter.MakeByteFromBitNumber( track.ordinal() );
		else
			_tracks[ tracks.length - 1 ] &= ~KDCConverter.MakeByteFromBitNumber( track.ordinal() );
	}

	/**
	 * Method to enable all tracks.
	 */	
	public void EnableAll()
	{
		for( MSRTrack aTrack : MSRTrack.values() )
			Enable( aTrack );
	}

	/**
	 * Method to return an array list of available tracks.
	 * 
	 * @return GetAvailableTracks array list
	 */
	public  ArrayList<MSRTrack> GetAvailableTracks()
	{	
		// Lists every track in declaration order, whether or not it is enabled.
		final ArrayList<MSRTrack> tracks = new ArrayList<MSRTrack>();
		for( MSRTrack aTrack : MSRTrack.values() )
			tracks.add(  aTrack );
		
		return tracks;
	}

	/**
	 * Method to return a list of enabled MSR tracks.
	 * 
	 * @return GetSelectedTracks array
	 */
	public ArrayList<MSRTrack> GetSelectedTracks()
	{
		final ArrayList<MSRTrack> tracks = new ArrayList<MSRTrack>();
		for( MSRTrack aTrack : MSRTrack.values() )
			if ( IsEnabled( aTrack ) )
				tracks.add(  aTrack );
		
		return tracks;
	}
	
	/**
	 * Method to return selected tracks.
	 * 
	 * @return selected tracks
	 */
	public byte[] GetTracks()
	{
		// Returns the live array, so writes to it change this object's state.
		return _tracks;
	}

	/**
	 * Method to determine whether a track has been enabled or disabled.
	 * 
	 * @param track TRACK1, TRACK2, or TRACK3
	 * @return true-enabled, false-disabled
	 */	
	public boolean IsEnabled( MSRTrack track )
	{
		byte tmpByte = KDCConverter.MakeByteFromBitNumber( track.ordinal() );
		byte[] tracks = _tracks;
		return (_tracks[( tracks.length - 1 )] & tmpByte) > 0; 
	}

	/**
	 * Method to check if track 1 is enabled.
	 * 
	 * @return true if track 1 is enabled.
	 */
	public boolean IsTrack1Enabled()
	{
		return IsEnabled( MSRTrack.TRACK1 );
	}
	
	/**
	 * Method to check if track 2 is enabled.
	 * 
	 * @return true if track 2 is enabled.
	 */
	public boolean IsTrack2Enabled()
	{
		return IsEnabled( MSRTrack.TRACK2 );
	}
	
	/**
	 * Method to check if track 3 is enabled.
	 * 
	 * @return true if track 3 is enabled.
	 */
	public boolean IsTrack3Enabled()
	{
		return IsEnabled( MSRTrack.TRACK3 );
	}

	/**
	 * Method to set tracks
	 * 
	 * @param tracks Tracks
	 */
	public void SetTracks( byte[] tracks )
	{
		// Unlike the constructor there is no null or empty fallback. A null or empty array makes
		// later Enable/IsEnabled calls throw.
		_tracks = tracks;
	}
}
