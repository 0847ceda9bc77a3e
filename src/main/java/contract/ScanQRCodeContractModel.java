package contract;

import app.account.contract.EmptyModelThree;

/**
 * The QR code scanner's model; it has no requests of its own.
 */
public interface ScanQRCodeContractModel extends EmptyModelThree {
}
