package distribution;

/**
 * An entry of the asset distribution chart: its name and its value.
 */
public interface ByteCodec {
    String getDistributionKey();

    String getDistributionValue();
}
