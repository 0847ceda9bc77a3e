package settings;

import app.cache.result.RepositoryManager;

/**
 * Hands the nickname page to its presenter as the view, and builds the nickname model.
 */
public class NicknameComponentFactory {
    private final NicknameView view;

    public NicknameComponentFactory(NicknameView view) {
        this.view = view;
    }

    public NicknameModel provideModel(RepositoryManager repositoryManager) {
        return new NicknameModel(repositoryManager);
    }

    public NicknameView provideView() {
        return view;
    }
}
