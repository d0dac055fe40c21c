// placeholder, written by the 3D viewer part
