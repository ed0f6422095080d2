{"success":0}
