// Stand-in for ExoPlayer's BinarySearchSeeker.SeekTimestampConverter (protected in the library).
package extractor;

public interface TimestampConverter {
    long toSamplePosition(long timeUs);
}
