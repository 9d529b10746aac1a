package com.ixvenia.easyprizebondchecker.ui.activities;

import app.database.VelneRaRepository;

class DriveCleanupSuccessListener implements c.b.b.a.g.c_2<Void> {
    final BaseDriveActivity activity;
    DriveCleanupSuccessListener(BaseDriveActivity activity) {
        this.activity = activity;
    }
    @Override
    public void a(c.b.b.a.g.h_2<Void> task) {
        VelneRaRepository.getPreferences().remove("sk12");
        VelneRaRepository.getPreferences().remove("sk13");
        VelneRaRepository.getPreferences().putInt("sk10", 0);
        activity.restartApp();
    }
}
