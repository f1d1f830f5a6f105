/*
 * Immutable record of one private command whose only behaviour is parceling. writeToParcel writes
 * ptsAdjustment first, then identifier, then the payload bytes, so code reading it back must take
 * them in that order, which differs from the constructor's argument order.
 */
package media.scte35;

import android.os.Parcel;

import com.google.android.exoplayer2.metadata.scte35.SpliceCommand;

/** A private_command(): its identifier, its payload and the section's pts_adjustment. */
public final class PrivateCommand extends SpliceCommand {
  public final long identifier;
  public final byte[] commandBytes;
  public final long ptsAdjustment;

  public PrivateCommand(long identifier, byte[] commandBytes, long ptsAdjustment) {
    this.identifier = identifier;
    this.commandBytes = commandBytes;
    this.ptsAdjustment = ptsAdjustment;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(ptsAdjustment);
    dest.writeLong(identifier);
    dest.writeByteArray(commandBytes);
  }
}
