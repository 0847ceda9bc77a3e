package contract;

import com.jess.arms.mvp.IModel;

/**
 * The QR code scanner's model; it has no requests of its own.
 */
public interface ScanQRCodeContractModel extends IModel {
}
